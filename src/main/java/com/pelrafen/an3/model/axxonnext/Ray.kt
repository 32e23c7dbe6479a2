/*
 * Value holder whose fields all default to empty or false.
 */
package com.pelrafen.an3.model.axxonnext

data class Ray (
  val accessPoint: String = "",
  val displayId: String = "",
  val displayName: String = "",
  val enabled: Boolean = false,
  val isActivated: Boolean = false
)
