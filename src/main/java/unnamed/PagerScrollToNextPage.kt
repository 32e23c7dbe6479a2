/*
 * Jumps the pager, without animation, to the page after the current one.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollToNextPage(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
