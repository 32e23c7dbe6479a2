package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [listState] to the [PagerState.currentPage] of [pagerState], offset by half of
 * [contentPadding] minus half of the viewport width.
 */
internal suspend fun CoroutineScope.`ScrollPagerToCenterCoroutine`(
    listState: LazyListState,
    pagerState: PagerState,
    contentPadding: Float,
) {
    val viewportWidth = listState.layoutInfo.viewportSize.width
    // viewportWidth halves with integer division. For example, padding 40 and width 1080 give 20 -
    // 540 = -520.
    val centerOffset = (contentPadding / 2 - viewportWidth / 2).toInt()

    listState.animateScrollToItem(pagerState.currentPage, centerOffset)
}
