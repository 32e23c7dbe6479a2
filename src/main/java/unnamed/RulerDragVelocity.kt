package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.util.VelocityTracker

// Written from its caller (detectRulerFling), which no file has: the pointer's positions go to
// the tracker until it is lifted.
internal suspend fun AwaitPointerEventScope.trackHorizontalDragVelocity(pointer: PointerId, tracker: VelocityTracker) {
    while (true) {
        val change = awaitPointerEvent().changes.firstOrNull { it.id == pointer } ?: return
        tracker.addPosition(change.uptimeMillis, change.position)
        if (!change.pressed) return
    }
}
