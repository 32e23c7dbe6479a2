/*
 * Gson model holding a host's machine and operating system strings.
 */
package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.SerializedName

data class PlatformInfo(
  @SerializedName("machine") val machine: String,
  @SerializedName("os") val os: String
)
