/*
 * Server version strings from JSON; both pack versions use capitalized keys, and every field stays
 * empty when absent.
 */
package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServerVersion {
  @Expose
  var version: String = ""

  @Expose
  @SerializedName("DetectorPackVersion")
  var detectorPackVersion: String = ""

  @Expose
  @SerializedName("DriverPackVersion")
  var driverPackVersion: String = ""
}
