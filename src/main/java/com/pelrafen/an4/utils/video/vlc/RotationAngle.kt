package com.pelrafen.an4.utils.video.vlc

/**
 * Clockwise rotation of the picture in degrees; at 90 and 270 its width and height swap.
 */
enum class RotationAngle(val value: Int) {
    ANGLE_0(0), ANGLE_90(90), ANGLE_180(180), ANGLE_270(270);

    val isHorizontal: Boolean
        get() = value % 180 == 0

    fun isVertical() = !isHorizontal
}
