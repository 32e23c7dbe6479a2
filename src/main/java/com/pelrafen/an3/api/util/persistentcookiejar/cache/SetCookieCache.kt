package com.pelrafen.an3.api.util.persistentcookiejar.cache

import okhttp3.Cookie
import unnamed.CookieIterator

/** The jar's in-memory cookies; adding a cookie replaces the one with the same identity. */
class SetCookieCache : Iterable<Cookie> {
    val cookies: MutableSet<IdentifiableCookie> = HashSet()

    fun addAll(newCookies: Collection<Cookie>) {
        for (cookie in newCookies) {
            val c = IdentifiableCookie(cookie)
            cookies.remove(c)
            cookies.add(c)
        }
    }

    fun clear() = cookies.clear()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<Cookie> = CookieIterator(this) as MutableIterator<Cookie>
}
