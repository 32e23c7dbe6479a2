/*
 * Keeps every cookie in the in-memory cache but writes only persistent ones through the persistor.
 * Persisted cookies are loaded into the cache at construction, and expired ones are dropped from
 * both on the next request. Both methods are synchronized on the jar.
 */
package com.pelrafen.an3.api.util.persistentcookiejar

import com.pelrafen.an3.api.util.persistentcookiejar.cache.SetCookieCache
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** OkHttp cookie jar over a memory cache, saving persistent cookies through the persistor. */
class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: CookiePersistor,
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        // Session cookies stay only in memory and are lost with the jar.
        persistor.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = ArrayList<Cookie>()
        val valid = ArrayList<Cookie>()
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val cookie = iterator.next()
            // Expired cookies are removed even when they do not match url; the rest are returned
            // only when they match.
            if (cookie.expiresAt < System.currentTimeMillis()) {
                expired += cookie
                iterator.remove()
            } else if (cookie.matches(url)) {
                valid += cookie
            }
        }
        persistor.removeAll(expired)
        return valid
    }
}
