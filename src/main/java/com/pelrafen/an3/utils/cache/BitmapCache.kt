/*
 * Disk cache for Bitmaps that writes WebP-compressed images and decodes them with BitmapFactory,
 * in place of Java serialization.
 */
package com.pelrafen.an3.utils.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import java.io.InputStream
import java.io.OutputStream

class BitmapCache(
    context: Context,
    uniqueName: String,
    diskCacheSize: Int,
) : DiskCache<Bitmap>(context, uniqueName, diskCacheSize) {

    /**
     * WEBP_LOSSY exists from API 30 (R); older versions use the deprecated WEBP constant.
     */
    private val compressFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Bitmap.CompressFormat.WEBP_LOSSY
    } else {
        @Suppress("DEPRECATION")
        Bitmap.CompressFormat.WEBP
    }

    override fun readData(inputStream: InputStream): Bitmap {
        return BitmapFactory.decodeStream(inputStream.buffered())
    }

    override fun writeData(data: Bitmap, ous: OutputStream): Boolean {
        // Quality is 70; the result of compress goes back to DiskCache.put, which aborts the edit
        // on false.
        return ous.buffered().use { data.compress(compressFormat, 70, it) }
    }

    companion object
}
