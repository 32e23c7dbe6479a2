/*
 * RTSP settings; port is kept as text and defaults to "0".
 */
package com.pelrafen.an3.model.axxonnext

data class RtspConfig(
  val description: String = "",
  val path: String = "",
  val port: String = "0"
)
