/*
 * Holds one frame's image bytes with its UTC time and optional subtitles keyed by integer.
 */
package com.pelrafen.an3.model

data class VideoFrame(
    val imageBytes: ByteArray,
    var dateUtc: Long = 0,
    var subtitles: Map<Int, String>? = null
)
