/*
 * Holds a mutable plotted series: its points, legend label and color string, all empty by default.
 */
package com.pelrafen.an4.ui.dashboards.common

data class Curve(
    var points: List<Point> = emptyList(),
    var legend: String = "",
    var color: String = "",
)
