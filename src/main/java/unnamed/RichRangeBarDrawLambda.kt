/*
 * Draw callback filling two full-height rectangles in one colour: one from the left edge to the
 * start position plus padding, and one from the end position to the box's right edge.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import com.pelrafen.an4.ui.utils.draggables.toPx

// Draws the areas before the start and after the end of the selected range.
class RichRangeBarDrawLambda(
    val color: Long,
    val padding: Float,
    val boxScope: BoxWithConstraintsScope,
    val startState: State<Dp>,
    val density: Float,
    val endState: State<Dp>,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Padding is added in Dp before conversion, so a start of 40 dp with padding 8 gives a 48
        // dp wide rectangle.
        val startWidth = Dp(startState.value.value + padding)
        val startSize = Size(
            startWidth.toPx(density),
            boxScope.maxHeight.toPx(density),
        )
        drawScope.drawRect(color = Color(color.toULong()), size = startSize)
        // Width is maxWidth minus end, so with maxWidth 300 dp and end 220 dp the rectangle spans
        // 80 dp starting at x = 220 dp.
        drawScope.drawRect(
            color = Color(color.toULong()),
            topLeft = Offset(endState.value.toPx(density), 0F),
            size = Size(
                (boxScope.maxWidth - endState.value).toPx(density),
                boxScope.maxHeight.toPx(density),
            ),
        )
    }
}
