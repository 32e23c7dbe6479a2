/*
 * Draws one JoystickHandle at size Size.m, reused through a single shared instance.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.JoystickHandle
import com.pelrafen.an4.ui.utils.theme.Size

class JoystickPreviewLambda {
    @Composable
    operator fun invoke(scope: BoxScope) {
        JoystickHandle(Modifier.size(Size.m))
    }

    companion object {
        /**
         * The class holds no state, so one instance can serve every caller.
         */
        val instance = JoystickPreviewLambda()
    }
}
