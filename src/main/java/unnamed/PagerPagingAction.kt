/*
 * Pages a pager state with the Compose paging helpers, with kind choosing the direction, and
 * returns the helper's result.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.performBackwardPaging
import androidx.compose.foundation.pager.performForwardPaging
import kotlinx.coroutines.CoroutineScope

class PagerPagingAction(
    private val kind: Int,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : () -> Boolean {
        override fun invoke(): Boolean {
            return when (kind) {
                // Kinds 0 and 2 page backward; any other value, for example 1 or 3, pages forward.
                0, 2 -> performBackwardPaging(pagerState, scope)
                else -> performForwardPaging(pagerState, scope)
            }
        }
    }
