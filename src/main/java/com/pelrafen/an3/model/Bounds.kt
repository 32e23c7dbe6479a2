/*
 * Stores a rectangle in 0..1 coordinates, with fields exposed to Gson, and derives a zoomed square
 * around its centre.
 */
package com.pelrafen.an3.model

import com.google.gson.annotations.Expose
import java.io.Serializable
import kotlin.math.max

class Bounds : Serializable {

    @Expose
    @JvmField
    var left = 0f

    @Expose
    @JvmField
    var right = 0f

    @Expose
    @JvmField
    var top = 0f

    @Expose
    @JvmField
    var bottom = 0f

    @Expose
    @JvmField
    var index = 0


    fun getWidth(): Float {
        return (right - left).coerceIn(0f, 1f)
    }

    fun getHeight(): Float {
        return (bottom - top).coerceIn(0f, 1f)
    }

    /**
     * Builds a square from the larger clamped side, scaled by zoom around the centre and clamped
     * to 0..1; e.g. left 0.2, right 0.4, top 0.1, bottom 0.5 with zoom 2 gives centre (0.3, 0.3),
     * half-side 0.4, so edges 0, 0.7, 0, 0.7.
     */
    fun zoomedBy(zoom: Float): Bounds {
        val cX = left + getWidth() / 2f
        val cY = top + getHeight() / 2f
        val max = max(getWidth(), getHeight())
        return Bounds().apply {
            left = (cX - max / 2 * zoom).coerceIn(0f, 1f)
            right = (cX + max / 2 * zoom).coerceIn(0f, 1f)
            top = (cY - max / 2 * zoom).coerceIn(0f, 1f)
            bottom = (cY + max / 2 * zoom).coerceIn(0f, 1f)
        }
    }

    override fun toString(): String {
        return "Bounds[$bottom,$left,$right,$top]"
    }

    fun validate(): Boolean {
        return bottom > 0 && left > 0 && right > 0 && top > 0
    }
}
