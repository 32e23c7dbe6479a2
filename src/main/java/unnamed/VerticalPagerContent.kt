/*
 * Captures every VerticalPager setting as a value, so the pager can be composed later through a
 * plain invoke call. Each field is passed straight through with the same meaning. Only two are
 * renamed on the way: alignment becomes horizontalAlignment and nestedScrollConnection becomes
 * pageNestedScrollConnection.
 */
package unnamed

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp

/**
 * All settings are fixed when the instance is built, so changing any of them means building a new
 * instance; the current page lives in the shared pagerState, not here.
 */
class VerticalPagerContent(
    private val pagerState: PagerState,
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val pageSize: PageSize,
    private val beyondViewportPageCount: Int,
    private val pageSpacing: Dp,
    private val alignment: Alignment.Horizontal,
    private val flingBehavior: TargetedFlingBehavior,
    private val userScrollEnabled: Boolean,
    private val reverseLayout: Boolean,
    private val key: ((index: Int) -> Any)?,
    private val nestedScrollConnection: NestedScrollConnection,
    private val snapPosition: SnapPosition,
    private val pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // key may be null, which VerticalPager accepts as its default; when key is given, it and
        // pageContent both receive the page index.
        VerticalPager(
            state = pagerState,
            modifier = modifier,
            contentPadding = contentPadding,
            pageSize = pageSize,
            beyondViewportPageCount = beyondViewportPageCount,
            pageSpacing = pageSpacing,
            horizontalAlignment = alignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            reverseLayout = reverseLayout,
            key = key,
            pageNestedScrollConnection = nestedScrollConnection,
            snapPosition = snapPosition,
            pageContent = pageContent
        )
    }
}
