/*
 * Stores OkHttp cookies in a private SharedPreferences file, one encoded string per cookie. Keys
 * combine scheme, domain, path and name, so saving a cookie with the same identity overwrites its
 * entry, and removal finds it by the same key.
 */
package com.pelrafen.an4.utils

import android.content.Context
import android.content.SharedPreferences
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.SerializableCookie
import okhttp3.Cookie

class SharedPrefsCookiePersistor(
    private val preferences: SharedPreferences
) : CookiePersistor {

    constructor(context: Context) : this(
        context.getSharedPreferences(
            "CookiePersistence", Context.MODE_PRIVATE
        )
    )

    override fun loadAll(): List<Cookie> {
        val cookies: MutableList<Cookie> = ArrayList(preferences.all.size)
        // Every stored value is expected to be a non-null encoded string; entries that fail to
        // decode are skipped.
        for ((_, value) in preferences.all) {
            val serializedCookie = value as String?
            val cookie = SerializableCookie().decode(serializedCookie!!)
            if (cookie != null) {
                cookies += cookie
            }
        }
        return cookies
    }

    override fun saveAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        for (cookie in cookies) {
            editor.putString(createCookieKey(cookie), SerializableCookie().encode(cookie))
        }
        // commit writes synchronously before returning, so a following loadAll sees the change.
        editor.commit()
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        for (cookie in cookies) {
            editor.remove(createCookieKey(cookie))
        }
        editor.commit()
    }

    override fun clear() {
        preferences.edit().clear().commit()
    }

    companion object {

        private fun createCookieKey(cookie: Cookie): String {
            val prefix = if (cookie.secure) "https://" else "http://"
            return "$prefix${cookie.domain}${cookie.path}|${cookie.name}"
        }
    }
}
