/*
 * Compose color helpers: parse color strings, judge lightness, convert to HSV and fall back from
 * Unspecified.
 */
package com.pelrafen.an4.utils

import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt
import kotlin.math.sqrt

fun String?.color(): Color {
    return if (isNullOrEmpty()) Color.Unspecified
    else {
        // parseColor throws IllegalArgumentException for a string it cannot parse; only null and
        // empty map to Unspecified.
        val rgb = android.graphics.Color.parseColor(this)
        Color(rgb)
    }
}

fun String.colorInt(): Int {
    return if (this.isNotEmpty()) {
        android.graphics.Color.parseColor(this)
    } else android.graphics.Color.WHITE
}

/**
 * Weighted brightness sqrt(0.241·r² + 0.691·g² + 0.068·b²) with channels scaled by 256: pure green
 * gives about 213 and counts as light, pure red about 126 and counts as dark.
 */
fun Color.isLight(): Boolean =
    sqrt(
        red.times(256).roundToInt().times(red.times(256).roundToInt()).times(0.241) +
                green.times(256).roundToInt().times(green.times(256).roundToInt()).times(0.691) +
                blue.times(256).roundToInt().times(blue.times(256).roundToInt()).times(0.068)
    )
        .roundToInt() >= 200

/**
 * RGBToHSV fills hue in 0..360 and saturation and value in 0..1.
 */
fun Color.toHsv(): FloatArray {
    val res = floatArrayOf(0f, 0f, 0f)
    android.graphics.Color.RGBToHSV(
        red.times(255).roundToInt(),
        green.times(255).roundToInt(),
        blue.times(255).roundToInt(),
        res
    )
    return res
}

fun Color.ifEmpty(other: Color): Color {
    return if (this != Color.Unspecified) this
    else other
}
