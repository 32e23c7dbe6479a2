package com.pelrafen.an3.api.util

/** Base64 with the flags of android.util.Base64 that the callers pass (0 = DEFAULT, NO_WRAP). */
object Base64 {
    const val DEFAULT = 0
    const val NO_WRAP = 2

    @JvmStatic
    fun encodeToString(input: ByteArray, flags: Int): String =
        java.util.Base64.getEncoder().encodeToString(input) + if (flags and NO_WRAP == 0) "\n" else ""

    @JvmStatic
    fun decode(str: String?, flags: Int): ByteArray = java.util.Base64.getMimeDecoder().decode(str ?: "")
}
