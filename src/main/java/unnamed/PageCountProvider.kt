/*
 * Reads the pager's page count afresh on every call.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class PageCountProvider(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.pageCount
    }
}
