/*
 * Runs the given suspend block in the receiver scope, passing it the supplied frame clock.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.FrameClockRunner(block: suspend CoroutineScope.(MonotonicFrameClock) -> Unit, clock: MonotonicFrameClock) {
            block(clock)
        }
