package com.pelrafen.an4.ui.dashboards.common

import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

import unnamed.TableViewItemContent
import unnamed.TableViewModifierProvider

/**
 * Lays out rowCount by columnCount cells. The header, footer and cell-modifier lambdas each take
 * an Int index.
 */
@Composable
fun TableView(
    rowCount: Int,
    columnCount: Int,
    @Suppress("UNCHECKED_CAST")
    cellModifier: @Composable (Int) -> Modifier = TableViewModifierProvider.instance as @Composable (Int) -> Modifier,
    headerCell: (@Composable (Int) -> Unit)? = null,
    footerCell: (@Composable (Int) -> Unit)? = null,
    cellContent: @Composable (rowIndex: Int, columnIndex: Int) -> Unit,
    onRowClick: ((rowIndex: Int, columnIndex: Int) -> Unit)? = null,
    onRowIndexChange: ((Int) -> Unit)? = null,
) {
    val lazyColumnState = rememberLazyListState()
    val scrollState = rememberScrollState()

    val borderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)

    // Widths measured per column, so the cells of one column line up across the rows.
    val columnWidths = remember { mutableStateMapOf<Int, Int>() }

    // The border stays fixed while the content scrolls sideways; rows scroll vertically inside.
    // Each row (TableViewItemContent): the header (when given), the bordered cells on the row's
    // modifier, the footer (when given); a tap on a cell reports its row and column.
    Box(
        modifier = Modifier
            .border(2.dp, borderColor)
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(state = lazyColumnState, modifier = Modifier.heightIn(max = 600.dp)) {
            items(rowCount) { rowIndex ->
                with(TableViewItemContent(headerCell, cellModifier, onRowIndexChange, footerCell, columnCount, borderColor,
                    onRowClick?.let { click -> { column: Int, row: Int -> click(row, column) } }, columnWidths,
                    { column, row -> cellContent(row, column) })) { invoke(rowIndex) }
            }
        }
    }
}
