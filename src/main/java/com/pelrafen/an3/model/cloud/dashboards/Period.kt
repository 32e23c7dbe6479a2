/*
 * Holds one dashboard time period parsed by Gson, with nullable from and to strings.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Period(
    @SerializedName("from")
    var from: String? = null,

    @SerializedName("to")
    var to: String? = null,

    @SerializedName("type")
    val type: String = "",

    @SerializedName("translation")
    var translation: String = ""
) : Serializable {

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore these
     * four.
     */
    var longTimeFrom: Long = 0
    var longTimeTo: Long = 0
    var displayTimeFrom: String = ""
    var displayTimeTo: String = ""
}
