/*
 * One bar's range, labels and title; -1f marks missing values.
 */
package com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart

data class RangeItem(
    val from: Float = -1f,
    val to: Float = -1f,
    val fromLabel: String = "",
    val toLabel: String = "",
    val title: String = "",
)
