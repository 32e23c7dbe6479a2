package com.pelrafen.an3.api.util.persistentcookiejar.cache

import okhttp3.Cookie

/** A cookie compared by name, domain, path, secure and host-only, so a newer one replaces it in a set. */
class IdentifiableCookie(val cookie: Cookie?) {
    override fun equals(other: Any?): Boolean {
        val otherCookie = (other as? IdentifiableCookie)?.cookie ?: return false
        val ownCookie = cookie ?: return false
        return otherCookie.name == ownCookie.name && otherCookie.domain == ownCookie.domain && otherCookie.path == ownCookie.path &&
            otherCookie.secure == ownCookie.secure && otherCookie.hostOnly == ownCookie.hostOnly
    }

    override fun hashCode(): Int = cookie?.let { listOf(it.name, it.domain, it.path, it.secure, it.hostOnly).hashCode() } ?: 0
}
