/*
 * Gson-mapped description of a device by its model, brand and firmware.
 */
package com.pelrafen.an3.model

import com.google.gson.annotations.SerializedName

data class DeviceDescription(
    @SerializedName("model") val model: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("firmware") val firmware: String
)
