/*
 * Draws a white, round-capped dashed line between two offsets held in shared mutable states,
 * turning the theme's margin sizes into pixels with the given density.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.pelrafen.an4.ui.utils.theme.Margin

class DashedLineDrawer(
    private val startColor: MutableState<Offset>,
    private val endColor: MutableState<Offset>,
    private val density: Float
) : DrawScope.() -> Unit {

    /**
     * Both offsets are read fresh on each call rather than kept in fields, so a new value in
     * either state shows up on the next draw.
     */
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val color = Color.White
            val startOffset = DraggableLineContent.readStartOffset(startColor)
            val endOffset = DraggableLineContent.readEndOffset(endColor)
            val strokeWidth = Margin.ms.toPx(density)
            // The interval array is one dash of Margin.m pixels followed by a gap of Margin.mx
            // pixels, and the pattern starts shifted by a phase of Margin.m pixels.
            val pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(Margin.m.toPx(density), Margin.mx.toPx(density)),
                Margin.m.toPx(density)
            )

            drawLine(
                color = color,
                start = startOffset,
                end = endOffset,
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
                pathEffect = pathEffect
            )
        }
    }
}
