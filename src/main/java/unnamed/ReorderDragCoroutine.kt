/*
 * Handles one reorder drag: it waits for a start request on state.interactions, waits for the
 * matching pointer change, and then passes that pointer's id and the state callbacks to
 * detectDrag. If there is no pointer change or onDragStart refuses, the function returns without
 * dragging.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import org.burnoutcrew.reorderable.ReorderableState
import org.burnoutcrew.reorderable.detectDrag

/** Waits for a drag start from [state], then tracks that drag until it ends. */
suspend fun PointerInputScope.reorderDrag(
    state: ReorderableState<*>
) {
    val startDrag = state.interactions.receive()
    val down: PointerInputChange? = this.awaitPointerEventScope(AwaitStartDragChange(startDrag, null))
    // toInt truncates positions toward zero, so 12.7 becomes 12.
    if (down != null && state.onDragStart(down.position.x.toInt(), down.position.y.toInt())) {
        startDrag.offset?.let {
            state.onDrag(it.x.toInt(), it.y.toInt())
        }
        detectDrag(
            down.id,
            ReorderCallback(state, 0),
            ReorderCallback(state, 1),
            DragEndCallback(state, 0)
        )
    }
}
