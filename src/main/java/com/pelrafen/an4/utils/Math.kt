/*
 * Formats numbers: rounding to a set number of decimals, and short K, M, G, T and P labels for
 * large values that are built on that rounding.
 */
package com.pelrafen.an4.utils

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

private val powers = listOf(10.0.pow(3), 10.0.pow(6), 10.0.pow(9), 10.0.pow(12), 10.0.pow(15))
private val suffixes = listOf("K", "M", "G", "T", "P")

fun roundToDecPoints(value: Double, decimalPoints: Int): Double {
    if (value.isNaN()) return 0.0
    // E.g. 3.14159 with 2 decimals: 314.159 rounds to 314, and dividing by 100 gives 3.14.
    if (decimalPoints == 0) return value.roundToLong().toDouble()
    val coef = 10.0.pow(decimalPoints)
    return (value * coef).roundToLong() / coef
}

fun formatLargeValue(value: Double): String {
    if (value.isNaN()) return "0"
    // Values below 1000, negative values and values above 1e18 match no range and fall back to the
    // plain rounded integer.
    return powers.withIndex().find {
        // The ranges overlap at their ends and find takes the first match, so exactly 1e6 gives
        // "1000K".
        value in it.value..it.value * 1000
    }?.let {
        val firstDigit = value / it.value
        // E.g. 2345000 gives 2.345, rounded to one decimal, so "2.3M"; 45600 gives 45.6, rounded
        // to none, so "46K".
        val decimalPoints = if (firstDigit > 10) 0 else 1
        val roundFirst = roundToDecPoints(firstDigit, decimalPoints).toFloat()
        val appLastLetter = suffixes[it.index]
        return "${if (roundFirst > 10f) roundFirst.roundToInt() else roundFirst.toString()}$appLastLetter"
    } ?: value.roundToInt().toString()
}
