/*
 * Builds bar x-axis labels from the x text, at index value, of the curve with the most points, cut
 * to fit each bar's share of the width.
 */
package com.pelrafen.an4.ui.dashboards.common

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import timber.log.Timber

internal class ChartBarAxisFormatter(
    val width: Float,
    val textSize: Float,
    val curves: List<Curve>
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        val entryCount = axis.mEntryCount
        // For example, width 1000, 5 entries and text size 20 give 10, so a 12-character label
        // becomes its first 8 characters plus an ellipsis.
        val maxStringSize = (width / entryCount / textSize).toInt()
        Timber.d("fei width=${width}, axis.mEntryCount=${entryCount}, textSize=${textSize}, maxStringSize =${maxStringSize} ")
        // With no curves, or an index past the points, the exception is caught and the label is
        // empty.
        return try {
            // label of the curve with the most points, shortened to fit the available width
            with(curves.maxBy { it.points.size }.points[value.toInt()].x) {
                if (length >= maxStringSize) {
                    "${take(maxStringSize - 2).trimEnd()}…"
                } else this
            }
        } catch (e: Exception) {
            ""
        }
    }
}
