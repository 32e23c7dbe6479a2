/*
 * Animates the pager back one page and does nothing when it is already on page 0.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class ScrollToPreviousPage(private val pagerState: PagerState) {

    suspend operator fun invoke() {
        if (pagerState.currentPage - 1 >= 0) {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    }
}
