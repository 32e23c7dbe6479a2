/*
 * Runs a nested fling in three steps: parents may take velocity before it starts, the scroller
 * animates what remains, and parents see the leftover afterwards.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.unit.Velocity

internal class NestedFlingCoroutine(
    val scrollingLogic: ScrollingLogic,
) {
	suspend fun run(availableVelocity: Velocity): Velocity {
		// Dispatch pre fling, asking if anyone wants some
		val initialDelta = scrollingLogic.nestedScrollDispatcher.dispatchPreFling(availableVelocity)
		val preFlingRemaining = availableVelocity - initialDelta
		// Cascade to fling
		val remainingVelocity = scrollingLogic.doFlingAnimation(preFlingRemaining)
		val consumedPost =
			scrollingLogic.nestedScrollDispatcher.dispatchPostFling(
				preFlingRemaining - remainingVelocity,
				remainingVelocity,
			)
		// Yields the velocity consumed overall. For example, with 1000 available, pre-fling taking
		// 200, the animation leaving 300 and post-fling taking 100, the result is 1000 - (300 -
		// 100) = 800.
		val totalLeft = availableVelocity - (remainingVelocity - consumedPost)
		return totalLeft
	}
}
