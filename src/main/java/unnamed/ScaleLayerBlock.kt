/*
 * Graphics layer block that scales content by the ScaleFactor's x and y values.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ScaleFactor

class ScaleLayerBlock(private val size: ScaleFactor) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = size.scaleX
        scope.scaleY = size.scaleY
        // A pivot of (0, 0) anchors scaling at the top-left, so a factor of 0.5 shrinks content
        // toward that corner rather than the centre.
        scope.transformOrigin = TransformOrigin(
            pivotFractionX = 0f,
            pivotFractionY = 0f,
        )
    }
}
