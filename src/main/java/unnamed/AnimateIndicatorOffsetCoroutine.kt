/*
 * Runs a suspending animateTo toward targetOffset on the swipe-refresh state's member a.
 */
package unnamed

import com.google.accompanist.swiperefresh.SwipeRefreshState

class AnimateIndicatorOffsetCoroutine(val state: SwipeRefreshState, val targetOffset: Float) {

    suspend operator fun invoke() = state.a.animateTo(targetOffset)
}
