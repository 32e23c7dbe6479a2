/*
 * Serializes one cookie with Java object serialization, writing its fields by hand in writeObject
 * and readObject, and carries the bytes as a lowercase hex string. encode and decode return null
 * when any step throws.
 */
package com.pelrafen.an3.api.util.persistentcookiejar.persistence

import okhttp3.Cookie
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Encodes a cookie as a hex string of its serialized fields, and back. */
class SerializableCookie : Serializable {
    /**
     * Transient, so default serialization skips it; the private writeObject and readObject hooks
     * write and read its fields instead.
     */
    @Transient
    private var cookie: Cookie? = null

    fun encode(cookie: Cookie): String? {
        this.cookie = cookie
        return try {
            ByteArrayOutputStream().use { bytes ->
                ObjectOutputStream(bytes).use { it.writeObject(this) }
                // Each byte becomes two hex digits (the byte -1 gives "ff"), so the string is
                // twice the byte length.
                bytes.toByteArray().joinToString("") { "%02x".format(it) }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun decode(encodedCookie: String): Cookie? = try {
        // Reads two characters per byte and ignores a trailing odd character; bad hex, or a stream
        // holding another class, throws and gives null.
        val bytes = ByteArray(encodedCookie.length / 2) { encodedCookie.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        (ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as SerializableCookie).cookie
    } catch (e: Exception) {
        null
    }

    private fun writeObject(out: ObjectOutputStream) {
        val c = cookie!!
        out.writeObject(c.name)
        out.writeObject(c.value)
        // -1 marks a session cookie, so readObject sets no expiry for it.
        out.writeLong(if (c.persistent) c.expiresAt else -1L)
        out.writeObject(c.domain)
        out.writeObject(c.path)
        out.writeBoolean(c.secure)
        out.writeBoolean(c.httpOnly)
        out.writeBoolean(c.hostOnly)
    }

    private fun readObject(input: ObjectInputStream) {
        val builder = Cookie.Builder()
            .name(input.readObject() as String)
            .value(input.readObject() as String)
        val expiresAt = input.readLong()
        if (expiresAt != -1L) builder.expiresAt(expiresAt)
        // The domain is read in stream order but applied last, once the host-only flag says which
        // builder call it needs.
        val domain = input.readObject() as String
        builder.path(input.readObject() as String)
        if (input.readBoolean()) builder.secure()
        if (input.readBoolean()) builder.httpOnly()
        if (input.readBoolean()) builder.hostOnlyDomain(domain) else builder.domain(domain)
        cookie = builder.build()
    }
}
