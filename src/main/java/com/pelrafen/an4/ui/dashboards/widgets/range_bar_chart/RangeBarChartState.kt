/*
 * Snapshot the chart draws from; transformer stays null until data first loads.
 */
package com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart

import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an4.ui.utils.Loading

data class RangeBarChartState(
    val loading: Loading = Loading.Idle,
    val yLegend: String = "",
    val style: Style = Style(),
    val items: List<RangeItem> = emptyList(),
    val transformer: Transformer? = null
)
