/*
 * Draws a vertical scrollbar for a lazy grid, estimating the total content height from the average
 * height of the visible rows. It returns false without drawing when everything fits, and otherwise
 * draws the thumb and returns true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.pelrafen.an4.ui.utils.drawScrollbar

class VerticalScrollbarPainter(
    private val gridState: LazyGridState,
    private val columns: Int
) {
    operator fun invoke(
        scope: DrawScope,
        style: Boolean,
        thumbVisible: Boolean,
        thumbColor: Color,
        thumbAlpha: () -> Float
    ): Boolean {
        val layoutInfo = this.gridState.layoutInfo
        val totalViewport = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        val visibleItems = layoutInfo.visibleItemsInfo
        // Rounds up: 7 visible items in 3 columns make 3 rows.
        val visibleRows = (visibleItems.size + columns - 1) / columns
        var sizeSum = 0
        for (i in 0 until visibleRows) {
            // Only the first item of each row is measured, and its height is taken as the row
            // height.
            sizeSum += visibleItems[i * columns].size.height
        }
        // There is nothing to scroll when all items are visible and their rows fit in the
        // viewport.
        if (visibleItems.size >= layoutInfo.totalItemsCount && sizeSum <= totalViewport) {
            return false
        }
        val averageRowHeight = when (visibleRows) {
            0 -> 0.0f
            else -> sizeSum.toFloat() / visibleRows.toFloat()
        }
        // For example, 30 items in 3 columns make 10 rows, and at a 200 px average that is 2000
        // px.
        val totalRowHeight =
            (layoutInfo.totalItemsCount + columns - 1) / columns * averageRowHeight
        val containerHeight = scope.size.height
        // The thumb takes the viewport's share of the content: a 500 px viewport over 2000 px on a
        // 500 px container gives a 125 px thumb.
        val thumbHeight = totalViewport / totalRowHeight * containerHeight
        val thumbOffset = when (visibleRows) {
            0 -> 0.0f
            else -> {
                // The first visible row's start is estimated as its row index times the average
                // height, adjusted by its offset, then scaled by the same ratio.
                val item = visibleItems.first()
                (averageRowHeight * (item.index / columns) - item.offset.y) / totalRowHeight * containerHeight
            }
        }
        drawScrollbar(
            scope,
            Orientation.Vertical,
            style,
            thumbVisible,
            thumbColor,
            thumbAlpha,
            thumbHeight,
            thumbOffset
        )
        return true
    }
}
