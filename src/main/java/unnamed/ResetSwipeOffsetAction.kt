/*
 * Animates a swipe-refresh offset back to zero, but only when no swipe is in progress.
 */
package unnamed

import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.CoroutineScope

class ResetSwipeOffsetAction(
@JvmField val state: SwipeRefreshState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.isSwipeInProgress) {
            state.animateOffsetTo(0f)
        }
    }
}
