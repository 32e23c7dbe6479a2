/*
 * Encodes the bitmap as PNG into the caller's stream; PNG ignores the quality value 100.
 */
package com.pelrafen.an4.utils.media_export

import android.graphics.Bitmap
import java.io.OutputStream

internal fun bitmapPngWriter(
    bitmap: Bitmap,
    stream: OutputStream,
) {
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
}
