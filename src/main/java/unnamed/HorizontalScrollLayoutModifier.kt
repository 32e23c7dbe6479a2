/*
 * Lets a text field's content be wider than the space it is given, then shifts it horizontally by
 * the scroller's offset so it scrolls as one row. Measuring decides whether the child gets
 * unbounded width. Placing first calls horizontalScrollPlacement with the cursor offset,
 * transformed text, current layout result and final width. Only after that call returns is
 * scrollerPosition.offset read to place the child.
 */
package unnamed

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.min
import kotlin.math.roundToInt

private data class HorizontalScrollLayoutModifier(
    private val scrollerPosition: TextFieldScrollerPosition,
    private val cursorOffset: Int,
    private val transformedText: TransformedText,
    private val textLayoutResultProvider: () -> TextLayoutResultProxy?
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // When the content's intrinsic width does not fit into maxWidth, measure it with
        // unbounded width; the reported layout width is still capped at maxWidth.
        val intrinsicMeasurable = measurable.maxIntrinsicWidth(constraints.maxHeight)
        // Example: an intrinsic width of 300 px with maxWidth 200 takes the else branch, so the
        // child is measured unbounded at 300 px.
        val wrappedConstraints = if (intrinsicMeasurable < constraints.maxWidth) {
            constraints
        } else {
            constraints.copy(maxWidth = Constraints.Infinity)
        }
        val placeable = measurable.measure(wrappedConstraints)
        // Continuing the example, the width is min(300, 200) = 200, so 100 px of content lies
        // outside the layout until scrolled in.
        val width = min(placeable.width, constraints.maxWidth)
        return layout(
            width = width,
            height = placeable.height,
        ) {
            // The layout result comes from the provider at placement time and may be null.
            horizontalScrollPlacement(
                scrollerPosition = scrollerPosition,
                cursorOffset = cursorOffset,
                transformedText = transformedText,
                textLayoutResult = textLayoutResultProvider(),
                layoutWidth = width,
                layoutDirection = this@measure.layoutDirection,
                density = this@measure.density
            )
            // The child is shifted left by the current scroll offset.
            placeable.placeRelative(IntOffset(-scrollerPosition.offset.roundToInt(), 0))
        }
    }
}
