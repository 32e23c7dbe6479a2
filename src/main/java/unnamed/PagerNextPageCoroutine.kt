/*
 * Animates the pager one page forward unless it is already on the last page.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerNextPageCoroutine(pagerState: PagerState) {
    if (pagerState.currentPage + 1 < pagerState.pageCount) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
