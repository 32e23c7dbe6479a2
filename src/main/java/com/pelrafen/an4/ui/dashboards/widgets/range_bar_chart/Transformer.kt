package com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart

import java.text.DateFormat
import kotlin.math.roundToInt

/**
 * Converts op values between text and Float for one y field. Names starting with "time." use a
 * short time format, and others are plain numbers shown to one decimal.
 */
class Transformer(val name: String) {

    private val dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    /**
     * E.g. 2.345 becomes 23.45, rounds to 23 and shows as "2.3".
     */
    fun format(value: Float): String = if (name.startsWith("time."))
        dateFormat.format(value)
    else ((value * 10).roundToInt() / 10f).toString()

    fun parse(value: String?): Float {
        if (value == null) return -1f

        return if (name.startsWith("time.")) dateFormat.parse(value)?.time?.toFloat() ?: -1f
        else value.toFloat()
    }

}
