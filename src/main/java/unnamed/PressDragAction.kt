/*
 * A press handler for a slider-like track. On press it writes the touch position along the track,
 * minus an adjustment, into the drag offset state. It then waits for release, and a cancelled
 * gesture zeroes the offset.
 */
package unnamed

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class PressDragAction(
    val reverseDirection: Boolean,
    val trackLength: Float,
    val dragOffsetState: MutableState<Float>,
    val offsetAdjustState: State<Float>
) : suspend PressGestureScope.(Offset) -> Unit {

    override suspend fun invoke(
        scope: PressGestureScope,
        offset: Offset,
    ) {
        // Position along the track, mirrored when the direction is reversed
        dragOffsetState.value =
            (if (reverseDirection) trackLength - offset.x else offset.x) - offsetAdjustState.value
        // Example: a reversed track of 200 pressed at x 50 with an adjustment of 10 gives 200 - 50
        // - 10 = 140.
        try {
            scope.awaitRelease()
        } catch (t: GestureCancellationException) {
            // A normal release keeps the last offset; only cancellation resets it.
            dragOffsetState.value = 0f
        }
    }
}
