/*
 * Composable body of a round button. It draws a circular Surface that fills the space it is given,
 * applies the timeline button background, and uses the given container color with zeroElevation as
 * its shadow. RoundButtonIconContent sits inside it and draws the icon in the content color around
 * the caller's content slot.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrafen.an4.ui.camera.views.timelineButtonBackground
import com.pelrafen.an4.ui.camera.views.zeroElevation

class RoundButtonContent(
    private val containerColor: Color,
    private val icon: ImageVector,
    private val contentColor: Color,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Surface clips its content to CircleShape, so the icon content cannot draw outside the
        // circle.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .timelineButtonBackground(),
            shape = CircleShape,
            color = containerColor,
            shadowElevation = zeroElevation,
        ) {
            RoundButtonIconContent(icon = icon, iconColor = contentColor) {
                content.invoke()
            }
        }
    }
}
