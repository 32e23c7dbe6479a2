/*
 * Listens for drag gestures. The start and drag callbacks share one LongRef, which holds the last
 * offset in packed form and starts at zero, and the drag callback also gets both Long states.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

suspend fun PointerInputScope.GridDragSuspend(dragStart: MutableState<Long>, dragEnd: MutableState<Long>) {
    val lastOffset = Ref.LongRef()
    // Offset(0f, 0f) in packed form
    lastOffset.element = 0L

    detectDragGestures(
        onDragStart = OffsetCaptor(lastOffset, 1),
        onDrag = ActionAlarmHandler(lastOffset, dragStart, dragEnd)
    )
}
