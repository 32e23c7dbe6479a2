package com.pelrafen.an4.ui.dashboards.common

import com.github.mikephil.charting.charts.Chart
import com.pelrafen.an4.utils.formatLargeValue
import com.github.mikephil.charting.formatter.ValueFormatter

// The value formatters the chart views set, written from their callers.

/**
 * Labels of the left y axis: whole values shortened as formatLargeValue does (1500 as "1.5K").
 */
internal class YAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = formatLargeValue(value.toDouble())
}

/**
 * Values written at the bars and points of the given chart, and the labels of its right axis,
 * shortened as formatLargeValue does.
 */
internal class ChartValueFormatter(val chart: Chart<*>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = formatLargeValue(value.toDouble())
}
