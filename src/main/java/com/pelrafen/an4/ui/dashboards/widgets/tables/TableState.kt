/*
 * Holds one table widget's state: column names, row cells, marked row indices, row maps keyed by
 * string, and a loading status, defaulting to empty or idle.
 */
package com.pelrafen.an4.ui.dashboards.widgets.tables

import com.pelrafen.an4.ui.utils.Loading

/**
 * Most fields are var, and copy() copies only the references, so a copy shares its lists with the
 * original.
 */
data class TableState(
    var columns: List<String> = emptyList(),
    var rows: List<List<String>> = emptyList(),
    val widgetId: String = "",
    var markedRows: List<Int> = emptyList(),
    var table: List<Map<String, String>> = emptyList(),
    var loading: Loading = Loading.Idle,
    val keyColumnNames: List<String> = emptyList(),
    val keyRowNames: List<String> = emptyList(),
    val fieldRows: String = "",
    val fieldCols: String = "",
)
