/*
 * Gson-mapped reply carrying a domain id and its token.
 */
package com.pelrafen.an3.model

import com.google.gson.annotations.SerializedName

data class DeviceConnectionResponse(
    @SerializedName("domainId") val domainId: Int,
    @SerializedName("domainToken") val domainToken: String
)
