/*
 * ProtocolRequest is a Gson request body for a paged query, and its defaults leave the filters
 * wide. These cover ages 0–100, gender codes 0, 1 and 2, a date range from 2000 to 2100, and
 * simMin -1.
 */
package com.pelrafen.an3.model.face

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProtocolRequest {
    @Expose
    @SerializedName("minAge")
    var minAge = 0

    @Expose
    @SerializedName("page")
    var page = 0

    @Expose
    @SerializedName("server_id")
    var serverId = ""

    /**
     * onlineRefresh is a read-only value of 1, so every serialized request sends it unchanged.
     */
    @Expose
    @SerializedName("onlineRefresh")
    val onlineRefresh = 1

    /**
     * genders is typed as a read-only Set, so callers assign a new set rather than adding codes to
     * this one.
     */
    @Expose
    @SerializedName("genders")
    var genders: Set<Int> = mutableSetOf(0, 1, 2)

    @Expose
    @SerializedName("dateTimeFrom")
    var dateTimeFrom = "2000-01-01T00:00:00.000"

    @Expose
    @SerializedName("dateTimeTo")
    var dateTimeTo = "2100-01-01T00:00:00.000"

    @Expose
    @SerializedName("cameraIds")
    var cameraIds = listOf<String>()

    @Expose
    @SerializedName("maxAge")
    var maxAge = 100

    @Expose
    @SerializedName("pageSize")
    var pageSize = 1000

    @Expose
    @SerializedName("sim_min")
    var simMin = -1
}
