/*
 * Draws concentric arcs in a DrawScope, one per data item. Each arc is centred and grows with its
 * index. It sweeps item.yValue degrees scaled by either the animated progress or a fixed value.
 * The class serves as the draw lambda, so each invoke repaints every arc from the current
 * progress.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.himanshoe.charty.circle.config.CircleConfig
import com.himanshoe.charty.circle.model.CircleData

internal class CircleChartDrawer(
    private val items: List<CircleData>,
    private val fallbackColors: List<Color>,
    private val animated: Boolean,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val staticProgress: Float,
    private val config: CircleConfig
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The width is shared evenly among the items: a 300 px width with 3 items gives 100.
        val arcRadius = scope.size.width / items.size
        // With a 300x300 scope and a radius of 100 this is 3x3, the size of the innermost arc.
        val arcSize = scope.size / arcRadius
        items.forEachIndexed { index, item ->
            val arcColor = item.color?.let { color -> listOf(color, color) }
                ?: fallbackColors

            // Index 2 in the example gives 200 + 3 = 203 px, so later items draw outer rings.
            val arcWidth = arcRadius * index + arcSize.width
            val arcHeight = arcRadius * index + arcSize.height

            val progressValue = if (animated) progress.value else staticProgress

            // The stroke is arcRadius / 2.5 thick, 40 px in the example, with round ends.
            scope.drawArc(
                brush = Brush.linearGradient(colors = arcColor),
                startAngle = config.startPosition.angle,
                sweepAngle = item.yValue * progressValue,
                useCenter = false,
                topLeft = Offset((scope.size.width - arcWidth) / 2, (scope.size.height - arcHeight) / 2),
                size = Size(arcWidth, arcHeight),
                style = Stroke(width = arcRadius / 2.5f, cap = StrokeCap.Round)
            )
        }
    }
}
