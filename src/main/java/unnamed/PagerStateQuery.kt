package unnamed

import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Lambda

class PagerStateQuery(
    val state: PagerState,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kind 2 clamps to ±0.5, so offset -30 with size 100 and spacing 20 gives 0.25. Unknown kinds
     * return the item count.
     */
    override fun invoke() = when (kind) {
        0 -> state.isScrollInProgress
        1 -> state.mostVisiblePageLayoutInfo?.index
        // Offset of the current page as a fraction of page size plus spacing.
        2 -> state
            .a()
            ?.let { (-it.offset.toFloat() / (it.size + state.itemSpacing)).coerceIn(-.5f, .5f) }
            ?: 0f

        else -> state.lazyListState.layoutInfo.totalItemsCount
    }
}
