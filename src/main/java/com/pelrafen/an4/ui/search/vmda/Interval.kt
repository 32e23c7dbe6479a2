package com.pelrafen.an4.ui.search.vmda

/**
 * A range of a VMDA filter, from a to b: fractions of the frame (sizes, velocity) or degrees
 * (hue). The request body carries it as floatArrayOf(a, b).
 */
data class Interval(val a: Float = 0f, val b: Float = 1f) {
    fun width(): Float = b - a

    fun asRange(): ClosedFloatingPointRange<Float> = a..b

    /** The whole 0..1 range, shown as "any". */
    fun isFull(): Boolean = a == 0f && b == 1f

    fun toArray(): FloatArray = floatArrayOf(a, b)
}
