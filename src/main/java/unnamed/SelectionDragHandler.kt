/*
 * Drag handler for a rectangular selection that is anchored at the point where the drag started.
 * On each pointer change, it builds the selection's start and end corners from the anchor and the
 * current pointer. Each corner is clamped to its own bounds and then written to its own state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlin.jvm.internal.Ref

class SelectionDragHandler(
    private val dragStart: Ref.LongRef,
    private val startBounds: MutableState<Rect>,
    private val startOffset: MutableState<Offset>,
    private val endBounds: MutableState<Rect>,
    private val endOffset: MutableState<Offset>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        val pos = change.position
        // The drag start is held as a packed offset value
        val anchor = Offset(unpackFloat1(dragStart.element), unpackFloat2(dragStart.element))
        // Taking the per-axis min here and the max below gives a normalized rectangle. For
        // example, anchor (10, 40) and pointer (30, 20) give start (10, 20) and end (30, 40).
        val startOff = anchor.copy(
            x = minOf(anchor.x, pos.x),
            y = minOf(anchor.y, pos.y),
        ).clampOffset(startBounds.value)
        setOffsetState(startOffset, startOff)

        val endOff = anchor.copy(
            x = maxOf(anchor.x, pos.x),
            y = maxOf(anchor.y, pos.y),
        ).clampOffset(endBounds.value)
        setAnchorOffsetState(endOffset, endOff)
    }
}
