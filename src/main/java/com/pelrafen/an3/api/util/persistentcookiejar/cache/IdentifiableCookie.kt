package com.pelrafen.an3.api.util.persistentcookiejar.cache

import okhttp3.Cookie

/** A cookie compared by name, domain, path, secure and host-only, so a newer one replaces it in a set. */
class IdentifiableCookie(val cookie: Cookie?) {
    override fun equals(other: Any?): Boolean {
        val c = (other as? IdentifiableCookie)?.cookie ?: return false
        val my = cookie ?: return false
        return c.name == my.name && c.domain == my.domain && c.path == my.path &&
            c.secure == my.secure && c.hostOnly == my.hostOnly
    }

    override fun hashCode(): Int = cookie?.let { listOf(it.name, it.domain, it.path, it.secure, it.hostOnly).hashCode() } ?: 0
}
