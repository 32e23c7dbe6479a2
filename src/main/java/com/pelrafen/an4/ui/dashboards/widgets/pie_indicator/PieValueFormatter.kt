/*
 * Labels pie slices by passing each value through formatLargeValue and adding "%" when showPercent
 * is true.
 */
package com.pelrafen.an4.ui.dashboards.widgets.pie_indicator

import com.pelrafen.an4.utils.formatLargeValue
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class PieValueFormatter(
    private val showPercent: Boolean,
) : ValueFormatter() {
    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
        return formatLargeValue(value.toDouble()) + if (showPercent) "%" else ""
    }
}
