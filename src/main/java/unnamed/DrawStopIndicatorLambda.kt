/*
 * Draw callback that draws a linear progress indicator's stop indicator using the captured stroke
 * cap and color.
 */
package unnamed

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawStopIndicatorLambda(
    private val strokeCap: StrokeCap,
    private val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawStopIndicator: DrawScope) {
        val defaults = ProgressIndicatorDefaults
        // The size is the library default, so only the color and cap vary between instances.
        defaults.drawStopIndicator(drawStopIndicator, defaults.LinearTrackStopIndicatorSize, color, strokeCap)
    }
}
