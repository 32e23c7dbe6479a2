/*
 * Adds one PagerIndicatorItem per pager page to a lazy list. Each item gets the shared colors,
 * shape, elevation and modifier plus its own index. As a function object, an instance can be
 * passed wherever LazyListScope content is expected.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal class PagerRowContent(
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val borderColor: Color,
    private val indicatorColor: Color,
    private val shape: Shape,
    private val elevation: Dp,
    private val modifier: Modifier
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // pageCount is read each time the content runs, so zero pages adds no items. pageIndex is
        // the same for every item, and ix tells the items apart.
        lazyListScope.items(pagerState.pageCount) { ix ->
            PagerIndicatorItem(
                pagerState,
                pageIndex,
                backgroundColor,
                contentColor,
                borderColor,
                indicatorColor,
                shape,
                elevation,
                modifier,
                ix
            )
        }
    }
}
