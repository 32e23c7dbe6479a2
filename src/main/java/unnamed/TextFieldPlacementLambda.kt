/*
 * Runs when a vertically scrolling text field is placed. It finds the cursor rectangle in the
 * scroller, updates the scroller position from that rectangle and the viewport height, then places
 * the content shifted by the new offset.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.getCursorRectInScroller
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

// Updates the vertical scroller position from the cursor rectangle and places
// the text field content shifted by the scroll offset.
class TextFieldPlacementLambda(
    private val measureScope: MeasureScope,
    private val state: VerticalScrollLayoutModifier,
    private val placeable: Placeable,
    private val cursorOffset: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val transformedOffset = state.cursorOffset
        val layoutResult = state.textLayoutResultProvider()
        val layoutResult2 = layoutResult?.value
        val cursorRectInScroller = getCursorRectInScroller(
            measureScope,
            transformedOffset,
            state.transformedText,
            layoutResult2,
            false,
            placeable.width
        )
        val orientation = Orientation.Vertical
        val height = placeable.height
        val scrollerPosition = state.scrollerPosition
        // The update must come before the offset is read on the next line, or placement would use
        // the previous scroll.
        scrollerPosition.update(orientation, cursorRectInScroller, cursorOffset, height)
        // Negating moves the content up: an offset of 12.6 rounds to a placement y of -13.
        val offset = Math.round(-scrollerPosition.offset)
        with(scope) { placeable.placeRelative(0, offset) }
    }
}
