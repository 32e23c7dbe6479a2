/*
 * Gson model of a server host, mapping each JSON key named in SerializedName to a property.
 */
package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.SerializedName

data class HostParams(
  @SerializedName("nodeName") val nodeName: String,
  @SerializedName("hostname") val hostname: String,
  @SerializedName("domainInfo") val domainInfo: DomainInfo?,
  @SerializedName("platformInfo") val platformInfo: PlatformInfo?,
  @SerializedName("licenseStatus") val licenseStatus: String,
  @SerializedName("timeZone") val timeZone: Int,
  @SerializedName("nodes") var nodes: List<String>?,
)
