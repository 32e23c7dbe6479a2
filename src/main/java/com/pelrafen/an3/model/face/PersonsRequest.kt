/*
 * serverId must be given at construction; page starts at 0 and pageSize at 1000 unless the caller
 * changes them.
 */
package com.pelrafen.an3.model.face

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of ReadPersons. */
class PersonsRequest(
    @Expose
    @SerializedName("server_id")
    var serverId: String
) {
    @Expose
    @SerializedName("page")
    var page = 0

    @Expose
    @SerializedName("pageSize")
    var pageSize = 1000
}
