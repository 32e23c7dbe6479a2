/*
 * Jumps without animation to the page before the pager's current page.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class ScrollToPreviousPage2(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        val targetPage = pagerState.currentPage - 1
        pagerState.scrollToPage(targetPage)
    }
}
