package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.GridItemLabelLambda

/**
 * itemCount cells in rows of columns, every cell the same size, filling the space given. A last
 * row that is not full keeps its empty cells, so the cells stay aligned.
 */
@Composable
fun GridView(
    modifier: Modifier = Modifier,
    columns: Int,
    itemCount: Int,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable (index: Int) -> Unit = { GridItemLabelLambda(it) },
) {
    val perRow = columns.coerceAtLeast(1)
    val rows = (itemCount + perRow - 1) / perRow
    Column(modifier = modifier, verticalArrangement = verticalArrangement) {
        repeat(rows) { row ->
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = horizontalArrangement
            ) {
                repeat(perRow) { column ->
                    val index = row * perRow + column
                    Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                        if (index < itemCount) content(index)
                    }
                }
            }
        }
    }
}
