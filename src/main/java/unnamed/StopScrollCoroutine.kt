/*
 * Suspends until any scroll in progress on the staggered grid state has been stopped.
 */
package unnamed

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

suspend fun StopScrollCoroutine(s: LazyStaggeredGridState) = s.stopScroll()
