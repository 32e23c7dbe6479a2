package com.pelrafen.an4.utils.dewarper.utils

import kotlin.math.PI

/**
 * Some math constants for frequent angle values
 */
object Maths {
    const val DEGREES_90 = PI / 2.0
    const val DEGREES_180 = PI
    const val DEGREES_120 = PI * 2.0/3.0
    const val DEGREES_360 = PI*2.0

    /**
     * Int multiplication wraps, so the result is the true power modulo 2^32. A negative raise is
     * read as unsigned, so -1 becomes 4294967295.
     */
    fun power(base: Int, raise: Int): Int {
        // exponentiation by squaring, exponent taken as unsigned
        var exponent = raise.toLong() and 0xffffffffL
        var factor = base.toLong()
        var result = 1
        while (exponent != 0L) {
            if (exponent and 1L != 0L) {
                result *= factor.toInt()
            }
            exponent = exponent ushr 1
            factor *= factor
        }
        return result
    }
}
