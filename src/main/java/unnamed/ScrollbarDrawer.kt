/*
 * Draws a scrollbar thumb sized and placed from the current scroll position, working from a
 * LazyListState or a ScrollState depending on mode. Both branches work out a thumb length and
 * offset along the draw scope's width or height, then pass them to drawScrollbar. The result is
 * true when a thumb was drawn and false when the content fits without scrolling.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.pelrafen.an4.ui.utils.drawScrollbar

/**
 * Draws a scrollbar for a [LazyListState] when [mode] is 0, otherwise for a [ScrollState].
 */
class ScrollbarDrawer(
    val scrollState: ScrollableState,
    val orientation: Orientation,
    val mode: Int,
) {

    operator fun invoke(
        scope: DrawScope,
        reverseLayout: Boolean,
        fixedScrollbar: Boolean,
        color: Color,
        alpha: () -> Float,
    ): Boolean {
        return when (mode) {
            0 -> {
                val lazyListState = scrollState as LazyListState
                val layoutInfo = lazyListState.layoutInfo

                // This is in layout pixels, while viewportLength below is the draw scope's size;
                // the thumb is scaled into the latter.
                val viewportSize = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset

                // Items whose key text starts with "stickyHeader" are left out of the size
                // estimate.
                val visibleItemsInfo = layoutInfo.visibleItemsInfo
                    .filterNot { it.key.toString().startsWith("stickyHeader") }

                val totalItemsSize = visibleItemsInfo.sumOf { it.size }
                // A scrollbar is shown when some items are off screen, or when the visible items
                // are together longer than the viewport.
                if (
                    layoutInfo.visibleItemsInfo.size < layoutInfo.totalItemsCount
                    || totalItemsSize > viewportSize
                ) {

                    // Item sizes are estimated from the visible items only. Example: viewport
                    // 1000, five visible items of 250 each and 20 items in total give an average
                    // of 250 and an estimated total of 5000.
                    val averageItemSize = if (visibleItemsInfo.isEmpty()) 0f else totalItemsSize.toFloat() / visibleItemsInfo.size
                    val estimatedTotalSize = (averageItemSize * layoutInfo.totalItemsCount)

                    val viewportLength =
                        if (orientation == Orientation.Horizontal) scope.size.width
                        else scope.size.height
                    // Continuing the example with viewportLength 1000: 1000 / 5000 * 1000 gives a
                    // thumb of 200.
                    val thumbSize: Float = (viewportSize / estimatedTotalSize) * viewportLength

                    val thumbOffset: Float = if (visibleItemsInfo.isEmpty()) {
                        0f
                    } else {
                        val firstItem = visibleItemsInfo.first()
                        // This estimates how much content lies before the viewport. A first item
                        // at index 4 with offset -50 gives 250 * 4 + 50 = 1050, which places the
                        // thumb at 210.
                        val missingDistance = averageItemSize * firstItem.index - firstItem.offset
                        (missingDistance / estimatedTotalSize) * viewportLength
                    }

                    drawScrollbar(scope, orientation, reverseLayout, fixedScrollbar, color, alpha, thumbSize, thumbOffset)
                    true
                } else {
                    false
                }

            }

            else -> {
                val scrollStateNotify = scrollState as ScrollState
                // A maxValue of 0 means the content fits, so nothing is drawn.
                if (scrollStateNotify.maxValue > 0) {

                    val viewportLength = if (orientation == Orientation.Horizontal) scope.size.width else scope.size.height
                    // Total content length is the scroll range plus one viewport. With maxValue
                    // 500 and viewportLength 1000 it is 1500; a value of 250 puts the thumb at
                    // about 166.7 and makes it about 666.7 long.
                    val totalSize = scrollStateNotify.maxValue.toFloat() + viewportLength
                    val scrollOffset = scrollStateNotify.value.toFloat()
                    val thumbOffset = (scrollOffset / totalSize) * viewportLength
                    val thumbLength = (viewportLength / totalSize) * viewportLength

                    drawScrollbar(
                        scope = scope,
                        orientation = orientation,
                        reverseDirection = reverseLayout,
                        fixedScrollbar = fixedScrollbar,
                        color = color,
                        alpha = alpha,
                        thumbSize = thumbLength,
                        scrollOffset = thumbOffset,
                    )
                    true
                } else {
                    false
                }
            }
        }
    }
}
