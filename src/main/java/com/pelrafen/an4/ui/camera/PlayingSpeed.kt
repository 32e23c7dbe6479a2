/*
 * Holds a playback speed as an index into paired tables of signed multipliers and labels, where
 * negative speeds play backwards.
 */
package com.pelrafen.an4.ui.camera

class PlayingSpeed(private var index: Int = defaultIndex) {

    val speed: Int
        get() = speedValues[index]

    // Direction follows the current index
    val isForward: Boolean
        get() = speed > 0

    fun delta(value: Int) {
        // Clamped: from index 10 (16), a delta of 3 stops at index 11 (32).
        index = (index + value).coerceIn(0, speedValues.lastIndex)
    }
    fun setDefault() {
        index = defaultIndex
    }
    fun getLabel(): String = speedLabels[index]

    companion object {
        var speedValues = intArrayOf(-32, -16, -8, -4, -2, -1, 1, 2, 4, 8, 16, 32)

        var speedLabels = arrayOf("-x32", "-x16", "-x8", "-x4", "-x2", "-x1",
            "x1", "x2", "x4", "x8", "x16", "x32")

        /**
         * Index 6, the x1 entry.
         */
        private val defaultIndex = speedValues.indexOf(1)
        val defaultValue: Int
            get() = speedValues[defaultIndex]
    }
}
