/*
 * Holds what the chart view shows: the loading phase, a y legend, the style and the curves,
 * defaulting to an idle, empty chart.
 */
package com.pelrafen.an4.ui.dashboards.widgets.chart

import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an4.ui.dashboards.common.Curve
import com.pelrafen.an4.ui.utils.Loading

data class ChartState(
    var loading: Loading = Loading.Idle,
    var yLegend: String = "",
    var style: Style = Style(),
    var curves: List<Curve> = emptyList(),
)
