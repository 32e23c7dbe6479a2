/*
 * Turns a VideoFrame's image bytes into a BitmapVideoFrame with the same timestamp and its
 * subtitles.
 */
package com.pelrafen.an4.utils.mjpeg

import android.graphics.BitmapFactory

import com.pelrafen.an3.model.VideoFrame

import java.io.ByteArrayInputStream

fun VideoFrame.decode(): BitmapVideoFrame {
    // BitmapFactory returns null for bytes it cannot decode, so the frame's bitmap may be null.
    val bitmap = ByteArrayInputStream(imageBytes).use {
        BitmapFactory.decodeStream(it)
    }
    return BitmapVideoFrame(dateUtc, bitmap).apply {
        // A null subtitle map becomes an empty map.
        subtitles = this@decode.subtitles ?: emptyMap()
    }
}
