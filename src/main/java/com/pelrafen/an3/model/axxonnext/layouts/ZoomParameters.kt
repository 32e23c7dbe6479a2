/*
 * Gson model of a zoom setting that turns into a DewarpState. toDewarpState reads X and Y as
 * radians and turns them into degrees: X becomes mAngleAlt and Y becomes mAngleLon. For example, X
 * = 1.5708 gives about 90. zoomValue is copied as scale.
 */
package com.pelrafen.an3.model.axxonnext.layouts

import androidx.annotation.Keep
import com.pelrafen.an3.model.DewarpState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ZoomParameters(

    @Expose
    @SerializedName("type")
    val type: String = "",

    @Expose
    @SerializedName("IsEmpty")
    val isEmpty: Boolean = false,

    @Expose
    @SerializedName("ZoomPoint")
    val zoomPoint: ZoomPoint = ZoomPoint(),

    @Expose
    @SerializedName("ZoomValue")
    val zoomValue: Float = 0f,
) {
    /**
     * type and both isEmpty flags are ignored here, so an empty zoom still yields angles of 0 and
     * a scale of 0.
     */
    fun toDewarpState() = DewarpState().apply {
        mAngleAlt = Math.toDegrees(zoomPoint.x.toDouble()).toFloat()
        mAngleLon = Math.toDegrees(zoomPoint.y.toDouble()).toFloat()
        scale = zoomValue
    }
}
