/*
 * Draws a JoystickHandle inside a BoxScope, with a Modifier sized by Size.T and the rounded
 * Android icon taken from iconz, using no captured state.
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

object JoystickIconLambda {

    @Composable
    operator fun BoxScope.invoke() {
        JoystickHandle(
            Modifier
                .size(Size.T),
            iconz.Android
        )
    }
}
