/*
 * Animates the given pager state to its next page when invoked from a coroutine.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToNextPage

class PagerNextPageAnimator(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        this.pagerState.animateToNextPage()
    }
}
