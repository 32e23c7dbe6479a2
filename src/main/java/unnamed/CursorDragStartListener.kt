/*
 * Handles the start of a drag on the text field cursor handle. It writes the cursor's adjusted
 * bottom-center position and a zero offset into shared refs, switches the selection state to touch
 * mode and records the visible content offset. It then starts cursor-handle dragging from the
 * stored position.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.getAdjustedCoordinates
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

internal class CursorDragStartListener(
    private val adjustedOffsetRef: Ref.LongRef,
    private val selectionState: TextFieldSelectionState,
    private val zeroOffsetRef: Ref.LongRef,
) : (Offset) -> Unit {

    /**
     * The touch offset passed in is ignored; the drag start point comes from the cursor rectangle.
     */
    override fun invoke(offset: Offset) {
        adjustedOffsetRef.element = getAdjustedCoordinates(selectionState.cursorRect.bottomCenter).packedValue
        zeroOffsetRef.element = Offset.Zero.packedValue
        selectionState.isInTouchMode = true
        selectionState.markStartContentVisibleOffset()
        selectionState.updateHandleDragging(Handle.Cursor, Offset(adjustedOffsetRef.element))
    }
}
