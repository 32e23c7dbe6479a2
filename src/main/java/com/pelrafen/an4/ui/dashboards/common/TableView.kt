package com.pelrafen.an4.ui.dashboards.common

import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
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

import unnamed.LazyColumnContent
import unnamed.TableViewModifierProvider

/**
 * Lays out rowCount by columnCount cells. The header, footer and cell-modifier lambdas each take
 * an Int index.
 */
@Composable
fun TableView(
    rowCount: Int,
    columnCount: Int,
    cellModifier: @Composable (Int) -> Modifier = TableViewModifierProvider.instance,
    headerCell: (@Composable (Int) -> Unit)? = null,
    footerCell: (@Composable (Int) -> Unit)? = null,
    cellContent: @Composable (rowIndex: Int, columnIndex: Int) -> Unit,
    onRowClick: ((rowIndex: Int, columnIndex: Int) -> Unit)? = null,
    onRowIndexChange: ((Int) -> Unit)? = null,
) {
    val lazyColumnState = rememberLazyListState()
    val scrollState = rememberScrollState()

    // One remembered map is handed to both the size callback and the column content, so both work
    // on the same snapshot state across recompositions.
    val rowHeights = remember { mutableStateMapOf<Any, Any>() }

    val borderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)

    // onSizeChanged sits before horizontalScroll, so it reports the viewport width, not the
    // scrolled content width. The border also stays fixed while the content scrolls.
    Box(
        modifier = Modifier
            .border(2.dp, borderColor)
            .fillMaxWidth()
            .onSizeChanged { getHeightOnMeasure(rowHeights, it) }
            .horizontalScroll(scrollState),
        contentAlignment = Alignment.TopStart
    ) {
        // Rows scroll vertically here; the outer horizontalScroll gives this column unbounded
        // width.
        LazyColumn(
            state = lazyColumnState,
            content = LazyColumnContent(
                columnCount,
                headerCell,
                cellModifier,
                onRowIndexChange,
                footerCell,
                rowCount,
                borderColor,
                onRowClick,
                rowHeights,
                cellContent
            )
        )
    }
}
