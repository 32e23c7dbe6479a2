/*
 * Float pair, defaulting to zero, that ZoomParameters converts from radians to degrees.
 */
package com.pelrafen.an3.model.axxonnext.layouts_v1

data class ZoomPoint(
    val x: Float = 0f, // mAngleAlt
    val y: Float = 0f // mAngleLon
)
