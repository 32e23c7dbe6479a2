/*
 * Gson body whose two time fields start at a wide fixed range, 2000-01-01 to 2100-01-01. A request
 * that never sets them spans that whole range.
 */
package com.pelrafen.an3.model.face

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of GetAnalitycByTime; times are written as in ProtocolRequest. */
class AnalitycRequest {
    @Expose
    @SerializedName("server_id")
    var serverId = ""

    @Expose
    @SerializedName("dateTimeFrom")
    var dateTimeFrom = "2000-01-01T00:00:00.000"

    @Expose
    @SerializedName("dateTimeTo")
    var dateTimeTo = "2100-01-01T00:00:00.000"

    @Expose
    @SerializedName("cameraIds")
    var cameraIds = listOf<String>()
}
