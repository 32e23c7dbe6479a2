/*
 * Claims leftover fling motion for a pager, passing startEnabled and endEnabled to consume.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.consume

class PagerNestedScrollConnection2(
    private val startEnabled: Boolean,
    private val endEnabled: Boolean,
    private val pagerState: PagerState
) : NestedScrollConnection {
    /**
     * Leftover fling velocity is claimed only when the pager rests exactly on a page (offset 0f);
     * between pages it returns Zero and claims nothing.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity) =
        if (pagerState.currentPageOffset == 0f)
            available.consume(
                startEnabled,
                endEnabled
            )
        else Velocity.Zero

    /**
     * Only fling-driven leftover scroll is claimed; drag leftovers return Zero.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) =
        if (source == NestedScrollSource.Fling)
            available.consume(
                startEnabled,
                endEnabled
            )
        else Offset.Zero
}
