package com.pelrafen.an4.ui.utils.theme

import androidx.compose.ui.unit.sp

/**
 * Defines a set of font sizes for the application.
 */
object Font {
    /**
     * The smallest font size.
     */
    val t = 10.sp

    /**
     * A relatively small font size.
     */
    val s = 12.sp

    /**
     * A medium font size.
     */
    val m = 14.sp

    /**
     * A medium-large font size.
     */
    val mx = 18.sp

    /**
     * A large font size.
     */
    val l = 22.sp

    /**
     * The largest font size.
     */
    val h = 26.sp

    /**
     * The medium size under the upper-case name one screen uses.
     */
    @get:JvmName("getMAlias") val M = m
}
