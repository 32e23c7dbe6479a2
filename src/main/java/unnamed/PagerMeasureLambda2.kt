/*
 * Measures a Compose pager for one layout pass. It turns content padding into main-axis before and
 * after paddings and shrunk content constraints, then sizes the pages. It reads the current page
 * and its offset without observing them and passes everything to measurePager. The PagerState is
 * also written during the pass: density and premeasure constraints are set before page positions
 * are computed, and applyMeasureResult runs on the result before it is returned.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerMeasureResult
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.currentPageOffset
import androidx.compose.foundation.pager.measurePager
import androidx.compose.foundation.lazy.layout.calculateLazyLayoutPinnedIndices
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.offset

import kotlinx.coroutines.CoroutineScope

/**
 * Each invoke is one measure pass. The item provider and page count lambdas are called on every
 * pass, so each pass sees their current values.
 */
@ExperimentalFoundationApi
internal class PagerMeasureLambda2(
    private val pagerState: PagerState,
    private val orientation: Orientation,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val pageSpacing: Dp,
    private val pageSize: PageSize,
    private val itemProviderLambda: () -> PagerLazyLayoutItemProvider,
    private val pageCountLambda: () -> Int,
    private val verticalAlignment: Alignment.Vertical?,
    private val horizontalAlignment: Alignment.Horizontal?,
    private val beyondBoundsCount: Int,
    private val snapPosition: SnapPosition,
    private val coroutineScope: CoroutineScope
) : Function2<LazyLayoutMeasureScope, Constraints, PagerMeasureResult> {

    override fun invoke(measureScope: LazyLayoutMeasureScope, containerConstraints: Constraints): PagerMeasureResult {
        val scope = measureScope
        val constraints = containerConstraints

        pagerState.measurementScopeInvalidator.attachToScope()

        val isVertical = orientation == Orientation.Vertical

        // Throws when the constraints are unbounded along the scroll axis, because pages cannot be
        // sized against an infinite main axis.
        checkScrollableContainerConstraints(
            constraints,
            if (isVertical) Orientation.Vertical else Orientation.Horizontal
        )

        val paddingStart: Int
        val paddingEnd: Int

        // Vertical pagers take absolute left and right padding, which does not flip in
        // right-to-left layouts. Horizontal pagers take start and end padding, which does.
        if (isVertical) {
            paddingStart = scope.roundToPx(contentPadding.calculateLeftPadding(measureScope.layoutDirection))
            paddingEnd = scope.roundToPx(contentPadding.calculateRightPadding(measureScope.layoutDirection))
        } else {
            paddingStart = scope.roundToPx(contentPadding.calculateStartPadding(measureScope.layoutDirection))
            paddingEnd = scope.roundToPx(contentPadding.calculateEndPadding(measureScope.layoutDirection))
        }

        val toppad = scope.roundToPx(contentPadding.calculateTopPadding())
        val bottompad = scope.roundToPx(contentPadding.calculateBottomPadding())

        val horVert = paddingStart + paddingEnd
        val totalVerticalPadding = toppad + bottompad

        // Despite the name, this ends up as the total main-axis padding, not a flag.
        val reversed: Int

        // Bottom padding stays only for a vertical reversed layout, and every other case
        // overwrites it. Example: vertical with top 10 and bottom 30 gives before 10 and after 30,
        // or before 30 and after 10 when reversed.
        var beforeContentPadding = bottompad

        if (!isVertical) {
            reversed = horVert
            if (reverseLayout) {
                beforeContentPadding = paddingEnd
            } else {
                beforeContentPadding = paddingStart
            }
        } else {
            reversed = totalVerticalPadding
            if (!reverseLayout) {
                beforeContentPadding = toppad
            }
        }
        val afterContentPadding = reversed - beforeContentPadding
        // Shrinks both axes by the summed paddings. For example, 400 by 800 with 16+16 horizontal
        // and 10+30 vertical padding becomes 368 by 760.
        val contentConstraints = constraints.offset(-horVert, -totalVerticalPadding)

        pagerState.density = scope
        var pageSpacingPx = scope.roundToPx(pageSpacing)
        // This is negative when the paddings exceed the container, and the start offset and page
        // size below allow for that.
        var mainAxisAvailableSize = if (isVertical) {
            constraints.maxHeight - totalVerticalPadding
        } else {
            constraints.maxWidth - horVert
        }
        // When a reversed layout has no room, the start shifts back by the overflow. For example,
        // vertical with max height 40 and paddings 20+30 gives an available size of -10, so y is
        // 20 - 10 = 10.
        val startContentPadding = if (reverseLayout && mainAxisAvailableSize <= 0) {
            IntOffset(
                if (isVertical) paddingStart  else paddingStart + mainAxisAvailableSize,
                if (isVertical) toppad + mainAxisAvailableSize else toppad
            )
        } else {
            IntOffset(paddingStart, toppad)
        }

        // The result is coerced to zero at least, so a negative page size never reaches the
        // constraints or measurePager.
        val pageAvailableSize =
            pageSize.calculateMainAxisPageSize(
                scope,
                mainAxisAvailableSize,
                pageSpacingPx
            ).coerceAtLeast(0)

        // The main axis gets one page's size and the cross axis gets the padded content limit, so
        // width and height swap with orientation.
        pagerState.premeasureConstraints = Constraints(
            maxWidth = if (isVertical) contentConstraints.maxWidth else pageAvailableSize,
            maxHeight = if (isVertical) pageAvailableSize else contentConstraints.maxHeight
        )

        // The provider is fetched once, so the page matching, the pinned indices and measurePager
        // all use the same one.
        val itemProvider = itemProviderLambda()

        // Read the current page position without registering snapshot reads
        val (currentPage, currentPageOffset) = run {
            val currentSnapshot = Snapshot.currentThreadSnapshot
            var prevReadObserver: ((Any) -> Unit)? = null
            if (currentSnapshot != null) {
                prevReadObserver = currentSnapshot.readObserver
            }

            val snapshot = Snapshot.makeCurrentNonObservable(currentSnapshot)
            try {
                // The first value matches the state's current page against the provider. The
                // second comes from the snap position, sizes, spacing, paddings and the state's
                // page, fraction and count.
                pagerState.matchScrollPositionWithKey(
                    itemProvider,
                    pagerState.currentPage
                ) to currentPageOffset(
                    snapPosition, mainAxisAvailableSize,
                    pageAvailableSize,
                    pageSpacingPx,
                    beforeContentPadding,
                    afterContentPadding,
                    pagerState.currentPage,
                    pagerState.currentPageOffsetFraction,
                    pagerState.pageCount
                )
            } finally {
                // This runs in finally, so the previous read observer is restored even if matching
                // or the offset calculation throws.
                Snapshot.restoreNonObservable(currentSnapshot, snapshot, prevReadObserver)
            }
        }

        // Collects the indices of pinned pages and beyond-bounds pages from the state, and they
        // are passed to measurePager with the visible pages.
        var unpinnedPages = calculateLazyLayoutPinnedIndices(
            itemProvider = itemProvider,
            pinnedItems = pagerState.pinnedPages,
            beyondBoundsInfo = pagerState.beyondBoundsInfo
        )

        // The page count here comes from pageCountLambda, while pagerState.pageCount only feeds
        // the offset calculation above.
        return scope.measurePager(
            pageCountLambda(),
            itemProvider,
            mainAxisAvailableSize,
            beforeContentPadding,
            afterContentPadding,
            pageSpacingPx,
            currentPage,
            currentPageOffset,
            contentConstraints,
            orientation,
            verticalAlignment,
            horizontalAlignment,
            reverseLayout,
            startContentPadding,
            pageAvailableSize,
            beyondBoundsCount,
            unpinnedPages,
            snapPosition,
            pagerState.placementScopeInvalidator,
            coroutineScope,
            ItemMeasureLayout(
                scope,
                constraints,
                horVert,
                totalVerticalPadding
            )
        ).apply {
            // The result is applied to the state right after measuring, before it is returned to
            // the layout.
            pagerState.applyMeasureResult(this)
        }
    }
}
