/*
 * Lists the sign-in services a login can come from.
 */
package com.pelrafen.an3.model.cloud

enum class LoginProvider {
    Unknown,
    AxxonNet,
    Google,
    VKontakte,
    Facebook;

    companion object {
        /**
         * Only exact constant names match; any other string, including a case variant, gives
         * Unknown.
         */
        fun safeValueOf(value: String): LoginProvider {
            return try {
                valueOf(value)
            } catch (e: Exception) {
                Unknown
            }
        }
    }
}
