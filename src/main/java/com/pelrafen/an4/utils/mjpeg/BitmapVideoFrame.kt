/*
 * Holds a decoded frame bitmap with its UTC timestamp and subtitles, ordered by timestamp.
 */
package com.pelrafen.an4.utils.mjpeg

import android.graphics.Bitmap

class BitmapVideoFrame(
    var dateUtc: Long,
    var bitmap: Bitmap?,
) : Comparable<BitmapVideoFrame> {
    var subtitles: Map<Int, String> = emptyMap()

    override fun compareTo(other: BitmapVideoFrame): Int {
        return dateUtc.compareTo(other.dateUtc)
    }
}
