package com.pelrafen.an3.api.util.persistentcookiejar.persistence

import okhttp3.Cookie

/** Where the cookie jar keeps its cookies between runs. */
interface CookiePersistor {
    fun loadAll(): List<Cookie>
    fun saveAll(cookies: Collection<Cookie>)
    fun removeAll(cookies: Collection<Cookie>)
    fun clear()
}
