package com.pelrafen.an3.api.util.persistentcookiejar.cache

import okhttp3.Cookie
import unnamed.CookieIterator

/** The jar's in-memory cookies; adding a cookie replaces the one with the same identity. */
class SetCookieCache : Iterable<Cookie> {
    val cookies: MutableSet<IdentifiableCookie> = HashSet()

    fun addAll(newCookies: Collection<Cookie>) {
        for (cookie in newCookies) {
            val identifiableCookie = IdentifiableCookie(cookie)
            cookies.remove(identifiableCookie)
            cookies.add(identifiableCookie)
        }
    }

    fun clear() = cookies.clear()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<Cookie> = CookieIterator(this) as MutableIterator<Cookie>
}
