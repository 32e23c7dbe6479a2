/*
 * Stores every HorizontalPager argument so that the pager can be emitted later. Invoking the
 * object passes the stored values unchanged to HorizontalPager.
 */
package unnamed

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp

class HorizontalPagerLambda(val state: PagerState, val modifier: Modifier, val contentPadding: PaddingValues, val pageSize: PageSize, val beyondViewportPageCount: Int, val pageSpacing: Dp, val verticalAlignment: Alignment.Vertical, val flingBehavior: TargetedFlingBehavior, val userScrollEnabled: Boolean, val reverseLayout: Boolean, val key: ((Int) -> Any)?, val pageNestedScrollConnection: NestedScrollConnection, val snapPosition: SnapPosition, val pageContent: @Composable PagerScope.(Int) -> Unit) {
    /**
     * Only a composable context can call this. The arguments are positional, so their order must
     * match HorizontalPager's parameter order. If fields are reordered, or the call is not kept in
     * step with that order, values go to the wrong parameters or the code fails to compile.
     */
    @Composable
    operator fun invoke() {
        HorizontalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing, verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key, pageNestedScrollConnection, snapPosition, pageContent)
    }
}
