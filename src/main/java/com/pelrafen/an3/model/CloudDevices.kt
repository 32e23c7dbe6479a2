/*
 * Each field maps to the JSON key named in its @SerializedName. Fields with defaults hold 0, false
 * or empty text until a value is set.
 */
package com.pelrafen.an3.model

import com.google.gson.annotations.SerializedName

// Bodies and answers of the cloud's device and camera calls (AxxonCloudApi.Domains and Cameras).

data class CameraCredentials(
    @SerializedName("user") val user: String,
    @SerializedName("password") val password: String,
)

data class CameraDomain(@SerializedName("deviceDomainId") val deviceDomainId: Long)

class DeviceDomainId {
    @SerializedName("deviceDomainId")
    var deviceDomainId: Long = 0
}

class CameraStorageState {
    @SerializedName("state")
    var state: Boolean = false
}

data class DeviceConnectionRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("type") val type: String,
)

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
data class DeviceTunnelResponse(
    @SerializedName("deviceId") val deviceId: String = "",
    @SerializedName("deviceUrl") val deviceUrl: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("domainId") val domainId: Long = 0,
    @SerializedName("status") val status: String = "",
)

data class DomainOfCamera(@SerializedName("domainId") val domainId: Long)
