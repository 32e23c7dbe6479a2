/*
 * A single shared composable box-content lambda that draws a joystick handle at the theme's S size
 * with the Android icon. The BoxScope receiver is not used.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Android
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.JoystickHandle
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

object JoystickPreviewLambda2 : @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        JoystickHandle(Modifier.size(Size.S), iconz.Android)
    }
}
