/*
 * Formats each pie slice label from the slice's numeric value alone through formatLargeValue,
 * ignoring the entry itself.
 */
package com.pelrafen.an4.ui.dashboards.common

import com.pelrafen.an4.utils.formatLargeValue
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

internal class ChartPieValueFormatter : ValueFormatter() {
    override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
        return formatLargeValue(value.toDouble())
    }
}
