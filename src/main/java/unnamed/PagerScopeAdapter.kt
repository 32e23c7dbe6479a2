/*
 * Exposes a PagerState as a PagerScope, reading page and offset live on each access.
 */
package unnamed

import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

class PagerScopeAdapter(val pagerState: PagerState) : PagerScope {
    override val currentPage: Int
        get() = pagerState.currentPage
    override val currentPageOffset: Float
        get() = pagerState.currentPageOffset
}
