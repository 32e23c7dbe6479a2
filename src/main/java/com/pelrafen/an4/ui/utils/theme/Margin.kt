package com.pelrafen.an4.ui.utils.theme

import androidx.compose.ui.unit.dp

/**
 * Defines a set of margin values for the application.
 */
object Margin {

    /**
     * The tiny margin value, equal to 2dp.
     */
    val t = 2.dp

    /**
     * The small margin value, equal to 4dp.
     */
    val s = 4.dp

    /**
     * A margin value between small and medium, equal to 6dp.
     */
    val ms = 6.dp

    /**
     * The medium margin value, equal to 8dp.
     */
    val m = 8.dp

    /**
     * A margin value between medium and large, equal to 12dp.
     */
    val mx = 12.dp

    /**
     * The large margin value, equal to 16dp.
     */
    val l = 16.dp

    /**
     * An extra large margin value, equal to 24dp.
     */
    val lx = 24.dp

    /**
     * The corner margin value, equal to the [mx] margin.
     */
    val corner = mx

    /**
     * The spacing margin value, equal to the corner margin.
     */
    val spacing = corner

    // The same steps under the upper-case names other screens use.
    @get:JvmName("getTAlias") val T = t
    @get:JvmName("getSAlias") val S = s
    @get:JvmName("getMAlias") val M = m
    @get:JvmName("getLAlias") val L = l
    @get:JvmName("getSpacingAlias") val Spacing = spacing
}
