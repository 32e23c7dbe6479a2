/*
 * Suspends in the recomposer's frame loop, driven by the given frame clock and frameWaiter2.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer

private suspend fun Recomposer.recomposerFrameLoop2(monotonicFrameClock: MonotonicFrameClock, frameWaiter2: FrameWaiter2) {
    runFrameLoop(monotonicFrameClock, frameWaiter2)
}
