/*
 * Lays out a grid of equal cells across the measured width and calls content with each cell's
 * index. It takes a column count from the width and the caller's initial cell width, then adds
 * columns until cells are at most twice minItemWidth. It reports the chosen width through
 * onItemWidthChange. Rows come from spanCount, capped by maxCount.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.theme.Size

/**
 * initialItemWidth is read only when maxWidth changes. spanCount must be at least 1, because it is
 * an integer divisor.
 */
@Composable
fun ScalableItemsBox(
    modifier: Modifier = Modifier,
    initialItemWidth: () -> Float,
    onItemWidthChange: (Float) -> Unit,
    minItemWidth: Dp = Size.L,
    itemHeight: Dp = Size.H3,
    spanCount: Int = 1,
    maxCount: Int = 10,
    content: @Composable BoxScope.(
        Int,
    ) -> Unit,
) {
    // The remembered values are only starting points keyed on maxWidth. The loop below reruns on
    // every composition and changes only these local copies.
    BoxWithConstraints(
        modifier = modifier,
        content = {
            val actualSpanCount = remember(maxWidth) {
                (maxWidth.value / initialItemWidth()).toInt()
            }
            var itemWidth = remember(maxWidth) {
                (maxWidth / actualSpanCount).value
            }
            var maxSpanCount = remember(actualSpanCount) {
                // Integer division drops any remainder, so 5 fitting cells with spanCount 2 give
                // 2.
                actualSpanCount / spanCount
            }
            var itemsCount = maxSpanCount * spanCount
            var itemsWidthFactor = remember(itemWidth) {
                (itemWidth - minItemWidth.value) / minItemWidth.value
            }
            // Add columns while items are more than twice the minimum width, or while there is
            // none yet
            while (itemsWidthFactor > 1 || maxSpanCount == 0) {
                // The factor uses the width from before this pass, so the loop stops one column
                // after cells first reach twice the minimum. For example, with 360dp, a 120dp
                // initial width and a 40dp minItemWidth, the count goes from 3 to 4, 5 and 6
                // columns and ends at 60dp.
                itemsWidthFactor = (itemWidth - minItemWidth.value) / minItemWidth.value
                maxSpanCount++
                itemWidth = (maxWidth.value / maxSpanCount)
                itemsCount = maxSpanCount * spanCount
            }
            LaunchedEffect(itemWidth) {
                // This runs on the first composition and again each time the final width changes.
                onItemWidthChange(itemWidth)
            }
            val buttonsRows = remember(itemWidth, maxWidth, itemsCount) {
                (itemsCount / maxSpanCount).let { if (it > maxCount) maxCount else it }
            }
            val buttonsColumns = remember(itemWidth, maxWidth) {
                (maxWidth.value / itemWidth).let { if (maxSpanCount > it) it.toInt() else maxSpanCount }
            }

            val boxHeight = remember(itemHeight, buttonsRows) {
                // The height fits every row at itemHeight, so all rows show at once. clipToBounds
                // cuts off anything drawn past it.
                itemHeight * buttonsRows
            }
            LazyColumn(
                modifier = Modifier
                    .size(maxWidth, boxHeight)
                    .clipToBounds()
                    .background(MaterialTheme.colorScheme.surface),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // buttonsRows ends up as the smaller of spanCount and maxCount, because itemsCount
                // equals maxSpanCount times spanCount.
                items(buttonsRows) { rowNumber ->
                    val buttonsInRow = if (buttonsColumns > spanCount) {
                        // The last row gets the cells left after the rows above it, and other
                        // rows get buttonsColumns cells. When buttonsColumns is spanCount or less,
                        // every row has one cell.
                        if (buttonsRows - rowNumber == 1) {
                            // With spanCount 2 and 3 columns, itemsCount is 6, so row 1 gets 6 - 3
                            // = 3 cells.
                            itemsCount - (rowNumber * buttonsColumns)
                        } else buttonsColumns
                    } else 1
                    LazyRow(
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .height(itemHeight)
                            .background(MaterialTheme.colorScheme.surface),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With 3 columns, row 1, cell 2 passes index 5 to content.
                        items(buttonsInRow) { buttonNumber ->
                            Box(
                                modifier = Modifier.size(
                                    width = itemWidth.dp,
                                    height = itemHeight,
                                ),
                            ) {
                                // Row by row: each row above holds buttonsColumns cells.
                                content(rowNumber * buttonsColumns + buttonNumber)
                            }
                        }
                    }
                }
            }
        },
    )
}
