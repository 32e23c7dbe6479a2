/*
 * Sets a map circle's fill color from a Compose Color, converting it to a packed ARGB int first.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.google.maps.android.compose.CircleNode

object CircleFillColorLambda : (CircleNode, Color) -> Unit {
    override fun invoke(
        node: CircleNode,
        color: Color,
    ) {
        node.circle.setFillColor(color.toArgb())
    }
}
