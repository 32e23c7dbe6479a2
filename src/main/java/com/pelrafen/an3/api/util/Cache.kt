/*
 * Declares a keyed cache of T values: callers build keys with makeKey, then look up, expire, store
 * or delete entries, and readData and writeData turn T to and from streams.
 */
package com.pelrafen.an3.api.util

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

interface Cache<T> {

    fun makeKey(vararg strings: Any?): String
    fun contains(key: String): Boolean
    fun del(key: String)
    fun clear()

    fun get(key: String): T?
    fun getExpired(key: String, expire: Long, timeUnit: TimeUnit): T?
    fun put(key: String, data: T)

    @Throws(IOException::class)
    fun readData(inputStream: InputStream): T

    @Throws(IOException::class)
    fun writeData(data: T, ous: OutputStream): Boolean

}
