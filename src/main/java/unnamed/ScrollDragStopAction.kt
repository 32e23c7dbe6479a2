/*
 * Keeps a velocity and, when invoked, passes it to L.onDragStopped with dragOwner as the receiver.
 */
package unnamed

import androidx.compose.foundation.gestures.y
import androidx.compose.ui.unit.Velocity

internal class ScrollDragStopAction(
    private val dragOwner: y,
    private val velocity: Velocity
) {

    suspend operator fun invoke() = with(dragOwner) {
        L.onDragStopped(velocity)
    }
}
