/*
 * Picks one of eight palette colours from an integer counter and reshapes colours in HSV space,
 * replacing saturation, value or alpha while keeping the other channels.
 */
package com.pelrafen.an4.ui.utils

import android.content.Context
import android.graphics.Color
import com.pelrafen.an4.R
import kotlin.math.sign

object Colorify {

    private val colorResIds = arrayOf(
        R.color.red_500,
        R.color.purple_500,
        R.color.light_blue_500,
        R.color.teal_500,
        R.color.light_green_500,
        R.color.yellow_500,
        R.color.brown_500,
        R.color.blue_grey_500
    )

    /**
     * Keeps hue and saturation and replaces HSV value with brightness, which is expected in 0..1.
     */
    fun correctColor(color: Int, brightness: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = brightness
        return Color.HSVToColor(hsv)
    }

    fun getColor(context: Context, counter: Int, saturation: Float, brightness: Float): Int {
        // Multiplying the remainder by its own sign gives its absolute value, so negative counters
        // still index 0..7: counter 10 gives 2, and counter -3 gives -3 % 8 = -3, times -1, which
        // is 3.
        val index: Int = (counter % 8).toDouble().sign.times(counter % 8).toInt()
        val color = context.resources.getColor(colorResIds[index])
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[1] = saturation
        hsv[2] = brightness
        return Color.HSVToColor(hsv)
    }

    fun getV(color: Int): Float {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        return hsv[2]
    }

    /**
     * Value is a 0..1 fraction; 0.5 gives alpha 127 after truncation.
     */
    fun setA(color: Int, value: Float): Int = Color.argb(
        (value * 255).toInt(),
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    )
}
