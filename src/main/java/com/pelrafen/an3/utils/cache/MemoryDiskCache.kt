/*
 * Two-level cache. Writes and deletes go to both a MemoryCache and the given disk cache. Plain
 * reads use memory only. getExpired reads disk and copies each hit into memory.
 */
package com.pelrafen.an3.utils.cache

import com.pelrafen.an3.api.util.Cache
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
open class MemoryDiskCache<T : Any>(
    private val diskCache: Cache<T>
) : Cache<T> {

    private val memoryCache = MemoryCache<T>()

    override fun readData(inputStream: InputStream): T =
        diskCache.readData(inputStream)

    override fun writeData(data: T, ous: OutputStream): Boolean =
        diskCache.writeData(data = data, ous = ous)

    override fun put(key: String, data: T) {
        memoryCache.put(key, data)
        diskCache.put(key, data)
    }

    override fun contains(key: String): Boolean {
        // A value that is only on disk reports false until getExpired has loaded it.
        return memoryCache.contains(key)
    }

    override fun get(key: String): T? {
        return memoryCache.get(key)
    }

    /**
     * Always consults disk, so the expiry is applied even when memory already has the key.
     */
    override fun getExpired(key: String, expire: Long, timeUnit: TimeUnit): T? =
        diskCache.getExpired(key, expire, timeUnit)?.also {
            memoryCache.put(key, it)
        }

    override fun del(key: String) {
        diskCache.del(key)
        memoryCache.del(key)
    }

    override fun clear() {
        diskCache.clear()
        memoryCache.clear()
    }

    /**
     * Keys use the disk cache's format.
     */
    override fun makeKey(vararg strings: Any?): String = diskCache.makeKey(*strings)
}
