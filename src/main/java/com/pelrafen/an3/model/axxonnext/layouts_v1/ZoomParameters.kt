/*
 * Holds a zoom point and a scale, and converts them into a new DewarpState.
 */
package com.pelrafen.an3.model.axxonnext.layouts_v1

import com.pelrafen.an3.model.DewarpState

data class ZoomParameters(
    val zoom_point: ZoomPoint,
    val zoom_value: Float = 1f // scale
) {
    fun toDewarpState(): DewarpState {
        val state = DewarpState()
        // Reads x and y as radians and converts them to degrees; for example, x = 1.5708 gives
        // mAngleAlt of about 90.
        state.mAngleAlt = Math.toDegrees(zoom_point.x.toDouble()).toFloat()
        state.mAngleLon = Math.toDegrees(zoom_point.y.toDouble()).toFloat()
        state.scale = zoom_value
        return state
    }
}
