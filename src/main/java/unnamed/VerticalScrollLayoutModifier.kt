package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A layout modifier on a TextField that measures its content with unbounded height and places it
 * according to the scroller position.
 */
internal data class VerticalScrollLayoutModifier(
    private val scrollerPosition: TextFieldScrollerPosition,
    private val cursorOffset: Int,
    private val transformedText: TransformedText,
    private val textLayoutResultProvider: () -> TextLayoutResultProxy?
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // With unbounded height the child reports its full text height, and the reported height is
        // capped further down.
        val placeable = measurable.measure(constraints.copy(maxHeight = Constraints.Infinity))

        // The height of the content emitted by the child.
        val placeableHeight = placeable.height
        val width = placeable.width

        // Bound the height to the max height if necessary.
        val height = min(placeableHeight, constraints.maxHeight)

        return layout(width, height) {
            val cursorRect = textLayoutResultProvider()?.value?.getCursorRect(
                transformedText.offsetMapping.originalToTransformed(cursorOffset)
            ) ?: Rect.Zero
            scrollerPosition.update(
                orientation = Orientation.Vertical,
                cursorRect = cursorRect,
                containerSize = height,
                textFieldSize = placeableHeight
            )
            val scrollY = scrollerPosition.offset
            // Moving the child up by the scroll offset brings the scrolled-to text into view; an
            // offset of 12.6 places it at y = -13.
            placeable.placeRelative(0, -scrollY.roundToInt())
        }
    }
}
