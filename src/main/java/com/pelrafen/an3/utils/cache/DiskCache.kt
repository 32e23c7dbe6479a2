/*
 * Cache that files each value as a DiskLruCache entry under the app's cache directory. The entry
 * is written by writeData and read back by readData, which use Java serialization unless a
 * subclass overrides them. Keys are hashed by diskKey. readEntry can reject entries older than a
 * given age. I/O errors become null, false or no effect.
 */
package com.pelrafen.an3.utils.cache

import android.content.Context
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.utils.cache.disklrucache.DiskLruCache
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

open class DiskCache<T : Any>(
    context: Context,
    uniqueName: String,
    diskCacheSize: Int,
) : Cache<T> {

    /**
     * Null if opening the directory fails with an IOException.
     */
    private val diskLruCache: DiskLruCache? = try {
        val cacheDir: String = context.cacheDir.path
        DiskLruCache.open(
            File(cacheDir + File.separator + uniqueName),
            1,
            1,
            diskCacheSize.toLong())
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    override fun readData(inputStream: InputStream): T {
        @Suppress("UNCHECKED_CAST")
        return ObjectInputStream(inputStream).readObject() as T
    }

    /**
     * Closing the ObjectOutputStream also closes the editor's stream before put commits; this
     * default always reports success.
     */
    override fun writeData(data: T, ous: OutputStream): Boolean {
        ous.buffered().use { bos ->
            with(ObjectOutputStream(bos)) {
                writeObject(data)
                close()
            }
        }
        return true
    }

    /**
     * Each digest byte becomes two lowercase hex digits, so every disk key is 64 characters
     * whatever the input.
     */
    private fun diskKey(key: String): String =
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    private fun readEntry(key: String, expire: Long, unit: TimeUnit): T? = try {
        // Entries are filed under the hex SHA-256 digest of the key.
        val cacheKey = diskKey(key)
        diskLruCache!!.get(cacheKey).takeIf { it != null }.use {
            return@use if (it != null) {
                val now = Date()
                // Example: expire 5 with MINUTES rejects entries created more than 300000 ms ago;
                // with expire 0 or less, no entry is rejected.
                val expiredMs = now.time - unit.toMillis(expire)
                if (expire > 0 && it.createdTime < expiredMs) return@use null
                it.getInputStream(0)?.let(::readData)
            } else null
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    override fun put(key: String, data: T) {
        val cacheKey = diskKey(key)
        var editor: DiskLruCache.Editor? = null
        try {
            // With no editor, nothing is written and no error is raised.
            editor = diskLruCache!!.edit(cacheKey)
            if (editor != null) {
                if (writeData(data, editor.newOutputStream(0))) {
                    diskLruCache.flush()
                    editor.commit()
                } else {
                    editor.abort()
                }
            }
        } catch (e: IOException) {
            if (editor != null) {
                try {
                    // A failure while aborting is ignored, so put never throws IOException.
                    editor.abort()
                } catch (e: IOException) {
                }
            }
        }
    }

    override fun contains(key: String): Boolean = try {
        val cacheKey = diskKey(key)
        // Only checks that the entry is present; its age is not considered.
        diskLruCache!!.get(cacheKey).takeIf { it != null }.use {
            it != null
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }

    override fun get(key: String): T? {
        // Expire 0 disables the age check, so any stored entry is returned.
        return readEntry(key, 0, unit = TimeUnit.SECONDS)
    }

    override fun getExpired(key: String, expire: Long, timeUnit: TimeUnit) =
        readEntry(key, expire, timeUnit)

    override fun del(key: String) {
        val cacheKey = diskKey(key)
        try {
            diskLruCache!!.remove(cacheKey)
        } catch (e: IOException) {
            // A failed removal is only logged.
            Timber.e(e)
        }
    }

    override fun clear() {
        try {
            diskLruCache!!.delete()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Nulls are dropped before joining with ", ": makeKey("a", null, 3) gives "a, 3".
     */
    override fun makeKey(vararg strings: Any?): String =
        strings.filterNotNull().joinToString { it.toString() }

    companion object
}
