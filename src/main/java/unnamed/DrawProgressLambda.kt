/*
 * Draws a determinate circular progress indicator: the filled arc starts at the top (270°) and
 * sweeps clockwise by progress × 360°, and the track covers the rest of the circle, with a gap on
 * each side of the arc.
 */
package unnamed

import androidx.compose.material3.drawCircularIndicator
import androidx.compose.material3.drawDeterminateCircularIndicator
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

import kotlin.math.min

class DrawProgressLambda(
    private val progress: () -> Float,
    private val strokeCap: StrokeCap,
    private val gapSize: Dp,
    private val strokeWidth: Dp,
    private val trackColor: Color,
    private val stroke: Stroke,
    private val color: Color,
) : (DrawScope) -> Unit {

    override fun invoke(activity: DrawScope) {
        with(activity) {
            val sweep = progress() * 360f
            // Caps other than Butt extend past the arc ends, so the stroke width is added to the
            // gap, but only when the area is not taller than it is wide.
            val adjustedGap = if (strokeCap != StrokeCap.Butt && !(size.height > size.width)) {
                gapSize + strokeWidth
            } else {
                gapSize
            }
            // Gap length converted to an angle on the circle
            val gapSweep = adjustedGap.value / (size.width.toDp().value * Math.PI).toFloat() * 360f
            // The gap is capped at the sweep. At progress 0.5 the track starts at 454.58° and
            // spans 170.84°; at progress 0 it is a full 360° circle.
            drawCircularIndicator(
                min(sweep, gapSweep) + (270f + sweep),
                360f - sweep - min(sweep, gapSweep) * 2,
                trackColor,
                stroke,
            )
            drawDeterminateCircularIndicator(270f, sweep, color, stroke)
        }
    }
}
