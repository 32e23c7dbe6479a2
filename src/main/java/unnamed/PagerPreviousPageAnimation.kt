/*
 * Coroutine body that animates the pager to the page before the current one and suspends until the
 * scroll ends.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToPreviousPage

import kotlinx.coroutines.CoroutineScope

internal fun PagerPreviousPageAnimation(pagerState: PagerState): suspend CoroutineScope.() -> Unit = {
    pagerState.animateToPreviousPage()
}
