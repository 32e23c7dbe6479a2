package com.pelrafen.an4.ui.utils.draggables

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlin.math.atan

// Angle in degrees of the vector from start to end
fun angle(start: Offset, end: Offset): Float {
    val deltaX = end.x - start.x
    // Adds 180 when deltaX is not positive, so results fall between -90 and 270.
    return Math.toDegrees(atan((end.y - start.y) / deltaX).toDouble()).toFloat() +
            if (deltaX > 0) 0 else 180
}

fun Float.toRadians() = Math.toRadians(this.toDouble()).toFloat()

// Pixels and dp at a given density, for the draggables' pieces that are handed the density
fun Float.toDp(density: Float): Dp = Dp(this / density)

fun Dp.toPx(density: Float): Float = value * density
