/*
 * Exposes the drag helper as a suspend extension on AwaitPointerEventScope, passing the pointer id
 * and per-change callback through unchanged.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import com.fendetor.appyx.interactions.gesture.drag

suspend fun AwaitPointerEventScope.dragGestureContinuation(
    pointerId: PointerId,
    onDrag: (PointerInputChange) -> Unit,
) = drag(pointerId, onDrag)
