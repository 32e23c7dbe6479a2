/*
 * Unbounded in-memory cache over an insertion-ordered map, with no eviction or expiry.
 */
package com.pelrafen.an3.utils.cache

import com.pelrafen.an3.api.util.Cache
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
open class MemoryCache<T : Any> : Cache<T> {

    /**
     * Holds strong references until del or clear.
     */
    private val map: MutableMap<String, T> = LinkedHashMap()

    override fun readData(inputStream: InputStream): T = null!!
    override fun writeData(data: T, ous: OutputStream): Boolean = false

    override fun put(key: String, data: T) {
        map[key] = data
    }

    override fun contains(key: String): Boolean {
        return map.containsKey(key)
    }

    override fun get(key: String): T? {
        return map[key]
    }

    /**
     * The age limit is ignored; any stored value is returned.
     */
    override fun getExpired(key: String, expire: Long, timeUnit: TimeUnit): T? = get(key)

    override fun del(key: String) {
        map.remove(key)
    }

    override fun clear() {
        map.clear()
    }

    /**
     * Unlike DiskCache, nulls are kept: makeKey("a", null, 3) gives "a, null, 3".
     */
    override fun makeKey(vararg strings: Any?): String = strings.joinToString { it.toString() }
}
