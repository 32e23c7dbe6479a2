package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/**
 * Drag update for the cursor handle: accumulates the drag amount, moves the handle to the
 * start position plus the total drag and places the cursor at the nearest offset. When the
 * cursor moves, the change is consumed and haptic feedback is performed.
 */
internal class TextHandleDragLambda(
    private val totalDrag: Ref.LongRef,
    private val selectionState: TextFieldSelectionState,
    private val handleStart: Ref.LongRef
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount:Offset) {
        // Deltas are summed into a packed Offset, so the handle follows the total drag. Deltas
        // (3,0) then (2,1) give (5,1).
        totalDrag.element = (Offset(totalDrag.element) + dragAmount).packedValue
        selectionState.updateHandleDragging(Handle.Cursor, Offset(handleStart.element) + Offset(totalDrag.element))
        // The change is consumed and feedback is given only when placement reports a move, so an
        // unchanged cursor gives no haptic feedback.
        if (selectionState.placeCursorAtNearestOffset(selectionState.handleDragPosition)) {
            change.consume()
            selectionState.h?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}
