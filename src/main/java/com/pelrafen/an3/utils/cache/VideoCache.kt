/*
 * Keeps video files in a "video_cache" folder under the app cache directory and exposes them as
 * file Uris through the Cache interface. Keys come from makeKey, which cleans each part and
 * appends ".mp4". The get and contains methods find files through CacheFileFilter, while del
 * removes the exact file name. The put method stores nothing.
 */
package com.pelrafen.an3.utils.cache

import android.content.Context
import android.net.Uri
import com.pelrafen.an3.api.util.Cache
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import unnamed.CacheFileFilter

class VideoCache(context: Context) : Cache<Uri> {

    private val cacheDir = File(context.cacheDir, "video_cache")

    init {
        // mkdir creates only the last folder level, and its result is ignored, so a folder that
        // already exists is fine.
        cacheDir.mkdir()
    }

    val root = cacheDir

    override fun readData(inputStream: InputStream): Uri = throw RuntimeException("not implemented")

    override fun writeData(data: Uri, ous: OutputStream): Boolean = throw RuntimeException("not implemented")

    override fun getExpired(key: String, expire: Long, timeUnit: TimeUnit): Uri? = throw RuntimeException("not implemented")

    override fun makeKey(vararg strings: Any?): String {
        val key: String = strings
            .filterNotNull()
            .map { it.toString().replace(Regex("[^A-Za-z0-9()\\[\\]]"), "_") }
            .joinToString(separator = "_")

        return key + ".mp4"
    }

    // Files are stored directly in the cache directory; nothing to write here
    override fun put(key: String, data: Uri) = Unit

    /**
     * Returns the first file that CacheFileFilter(key, 0) accepts. It returns null when nothing
     * matches or when the folder cannot be listed.
     */
    override fun get(key: String): Uri? {
        return cacheDir
            .listFiles(CacheFileFilter(key, 0))
            ?.toList()
            ?.firstOrNull()
            ?.let { Uri.fromFile(it) }
    }

    override fun del(key: String) {
        File(cacheDir, key).delete()
    }

    override fun contains(key: String): Boolean {
        return !cacheDir
            .listFiles(CacheFileFilter(key, 1))
            .isNullOrEmpty()
    }

    /**
     * deleteRecursively also removes the folder itself, and only init recreates it, when a new
     * VideoCache is constructed.
     */
    override fun clear() {
        cacheDir.deleteRecursively()
    }
}
