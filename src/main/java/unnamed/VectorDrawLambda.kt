package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.VectorComponent

// Draws the vector's root group scaled by the root scale, pivoting at the origin.
internal class VectorDrawLambda(
    private val component: VectorComponent
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val root = component.root
        val scaleX = component.rootScaleX
        val scaleY = component.rootScaleY
        // Scaling about Offset.Zero keeps the group anchored at the top-left; e.g. scale 2 maps
        // point (10, 5) to (20, 10).
        scope.withTransform({ scale(scaleX, scaleY, Offset.Zero) }) {
            with(root) { draw() }
        }
    }
}
