@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class PagerScrollCollector2 @OptIn(ExperimentalPagerApi::class) constructor(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Collection suspends until the calling coroutine is cancelled. Each new most visible
        // page index is passed to the collector.
        snapshotFlow {
            pagerState.mostVisiblePageLayoutInfo?.index
        }.distinctUntilChanged().collect(PagerScrollCollector(pagerState, 1))
    }
}
