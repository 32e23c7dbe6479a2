/*
 * Follows one pointer's horizontal drag and feeds each movement into the velocity tracker.
 */
package unnamed

import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

private suspend fun AwaitPointerEventScope.horizontalDragVelocityHandler(pointerId: Long, velocityTracker: VelocityTracker): Boolean {
    // The Long is wrapped as a PointerId, and horizontalDrag returns false when the drag is
    // cancelled by a consumed event.
    return horizontalDrag(PointerId(pointerId)) { velocityTracker.addPointerInputChange(it) }
}
