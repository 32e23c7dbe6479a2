/*
 * Stops any scroll running on the pager, suspending until it has stopped.
 */
package unnamed

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.pager.PagerState

suspend fun stopPagerScroll(pagerState: PagerState) {
    pagerState.stopScroll()
}
