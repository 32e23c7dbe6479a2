/*
 * Holds one list row: a title, an optional value and a header flag.
 */
package com.pelrafen.an4.ui.dashboards.common

data class ListItem(
    val title: String,
    val value: String = "",
    val isHeader: Boolean = false,
)
