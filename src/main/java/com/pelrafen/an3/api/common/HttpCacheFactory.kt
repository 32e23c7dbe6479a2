/*
 * Creates a 20 MiB OkHttp disk cache in a subdirectory of `cacheDir` named by `key`.
 */
package com.pelrafen.an3.api.common

import java.io.File
import okhttp3.Cache

class HttpCacheFactory(private val cacheDir: File) {
    fun build(key: Any): Cache {
        val file = File(cacheDir, key.toString())
        file.mkdirs()
        return Cache(file, 20L * 1024 * 1024)
    }
}
