/*
 * Coroutine body that moves a joystick to a position derived from a normalised offset when the
 * joystick is not being dragged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope

private class JoystickOffsetUpdater(
    private val isInDraggingState: Boolean,
    private val limitedOffset: Offset,
    private val maxOffsetState: MutableState<Size>,
    private val joystickOffsetState: MutableState<Offset>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Skips the update until the size is known (not zero) and while a drag is under way.
        if (maxOffsetState.value != Size.Zero && !isInDraggingState) {
            // Each axis is clamped to [-1, 1] and scaled by half the size, with y negated; for
            // input (0.5, 2) in a 200×100 area, x = 50 and y = -50.
            val x = (limitedOffset.x.coerceIn(-1f, 1f)) * (maxOffsetState.value.width / 2)
            val y = (limitedOffset.y.coerceIn(-1f, 1f)) * (-maxOffsetState.value.height / 2)
            joystickOffsetState.value = Offset(x, y)
        }
    }
}
