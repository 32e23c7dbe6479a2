/*
 * Returns a pointer-input block that runs drag detection for a clock dial node, and hands drag and
 * drag-end events to callback objects bound to that node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.material3.ClockDialNode
import androidx.compose.ui.input.pointer.PointerInputScope

fun clockDialDragGestures(node: ClockDialNode): suspend PointerInputScope.() -> Unit = {
    detectDragGestures(onDragEnd = DragEndCallback(node, 24), onDrag = DragCallback(node, 4))
}
