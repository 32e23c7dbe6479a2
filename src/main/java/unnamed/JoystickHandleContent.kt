/*
 * Wraps an icon so that a BoxScope can draw it as a square JoystickHandle that fills the box's
 * width.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import com.pelrafen.an4.ui.utils.JoystickHandle

class JoystickHandleContent(val icon: ImageVector) {
    /**
     * Content is a member extension, so callers need both this object and a BoxScope in scope.
     */
    @Composable
    fun BoxScope.Content() {
        JoystickHandle(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            icon
        )
    }
}
