/*
 * Configures a graphics layer to blur its content by separate horizontal and vertical radii and to
 * clip it to a shape, reading density from the layer scope it is invoked with.
 */
package unnamed

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Dp

private class BlurLayerLambda(
    private val blurRadiusX: Dp,
    private val blurRadiusY: Dp,
    private val edgeTileMode: TileMode,
    private val clipShape: Shape?,
    private val clipEnabled: Boolean
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layerScope: GraphicsLayerScope) {
        val radiusXPx = with(layerScope) { blurRadiusX.toPx() }
        val radiusYPx = with(layerScope) { blurRadiusY.toPx() }
        // Both radii must be positive. For example, 8.dp by 0.dp sets no effect at all rather than
        // a one-axis blur.
        layerScope.renderEffect = if (radiusXPx > 0f && radiusYPx > 0f) {
            BlurEffect(radiusXPx, radiusYPx, edgeTileMode)
        } else {
            null
        }
        layerScope.shape = clipShape ?: RectangleShape
        layerScope.clip = clipEnabled
    }
}
