/*
 * Handles a selection-handle drag in a text field: it adds each drag delta to startOffset, places
 * the handle at endOffset plus that running total, and hit-tests that position. The dragged end of
 * the selection moves to the offset found, the other end stays where it is, and the result is
 * adjusted with word acceleration.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SelectionHandleDragLambda(
    val handle: Handle,
    val state: TextFieldSelectionState,
    val startOffset: Ref.LongRef,
    val endOffset: Ref.LongRef,
    val isStartHandle: Boolean,
) : Lambda<Unit>(2), Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // startOffset stores the running drag total as a packed Long; for example, deltas (5,2)
        // and then (3,-1) starting from zero give (8,1).
        startOffset.element = (Offset(startOffset.element) + offset).packedValue
        val layoutResult = state.b.layoutResult
        // Without a layout the accumulated drag is kept, but the handle and the selection stay
        // unchanged.
        if (layoutResult == null) return
        val plus = Offset(endOffset.element) + Offset(startOffset.element)
        state.updateHandleDragging(handle, plus)
        // A start handle takes its new start from the hit test and keeps the end; an end handle
        // does the reverse.
        val i = if (isStartHandle) {
            layoutResult.getOffsetForPosition(state.handleDragPosition)
        } else {
            state.a.visualText.selection.start
        }
        val i2 = if (isStartHandle) {
            state.a.visualText.selection.end
        } else {
            layoutResult.getOffsetForPosition(state.handleDragPosition)
        }
        val selection = state.a.visualText.selection
        val state1 = this.state
        val visualText = state1.a.visualText
        val characterWithWordAccelerate = SelectionAdjustment.CharacterWithWordAccelerate
        val f = state1.f(visualText, i, i2, isStartHandle, characterWithWordAccelerate, false, false)
        // The new selection is skipped only when it is collapsed and the current one is not, so a
        // drag never shrinks a selection to zero width.
        if (selection.collapsed || !f.collapsed) {
            state.a.selectCharsIn(f)
        }
    }
}
