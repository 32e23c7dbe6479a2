/*
 * Identifies a node or camera by name, access point and friendly name, each defaulting empty.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

data class NodeInfo(
    @SerializedName("name") val name: String = "",
    @SerializedName("access_point") val accessPoint: String = "",
    @SerializedName("friendly_name") val friendlyName: String = "")
