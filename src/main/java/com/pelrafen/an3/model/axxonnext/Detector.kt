/*
 * Detector entry pairing a name with its type as plain text.
 */
package com.pelrafen.an3.model.axxonnext

data class Detector(
    val name: String,
    val type: String,

)
