/*
 * Draws a determinate circular progress ring: the track first, then an arc whose length follows
 * progress.
 */
package unnamed

import androidx.compose.material.drawCircularIndicatorBackground
import androidx.compose.material.drawDeterminateCircularIndicator
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class CircularProgressDrawer(
    private val progress: Float,
    private val backgroundColor: Color,
    private val stroke: Stroke,
    private val indicatorColor: Color,
) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        // Progress is a fraction of a full turn, so 0.25 gives a 90-degree sweep.
        val sweep = progress * 360f
        with(drawScope) {
            // The background is drawn first so the indicator arc paints over it.
            drawCircularIndicatorBackground(backgroundColor, stroke)
            // A start angle of 270 degrees puts the arc's start at the top of the circle.
            drawDeterminateCircularIndicator(270f, sweep, indicatorColor, stroke)
        }
    }
}
