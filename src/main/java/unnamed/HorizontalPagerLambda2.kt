/*
 * Stores every argument of an accompanist HorizontalPager call and replays them unchanged when
 * invoked, so the whole pager can be passed around as a plain composable with no parameters.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

class HorizontalPagerLambda2(
    val pageCount: Int,
    val modifier: Modifier,
    val pagerState: PagerState,
    val reverseLayout: Boolean,
    val itemSpacing: Dp,
    val contentPadding: PaddingValues,
    val verticalAlignment: Alignment.Vertical,
    val flingBehavior: FlingBehavior,
    val key: ((Int) -> Any)?,
    val userScrollEnabled: Boolean,
    val content: @Composable PagerScope.(page: Int) -> Unit
) : @Composable () -> Unit {

    /**
     * Because the marker is an opt-in annotation, any caller of invoke must also opt in to the
     * experimental pager API.
     */
    @ExperimentalPagerApi
    @Composable
    override fun invoke() {
        // The arguments are passed by position in the same order as the fields, so reordering the
        // constructor parameters or this call would pair values with the wrong pager parameters.
        HorizontalPager(
            pageCount,
            modifier,
            pagerState,
            reverseLayout,
            itemSpacing,
            contentPadding,
            verticalAlignment,
            flingBehavior,
            key,
            userScrollEnabled,
            content
        )
    }

}
