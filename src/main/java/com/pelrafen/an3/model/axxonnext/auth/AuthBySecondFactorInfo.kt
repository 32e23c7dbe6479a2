/*
 * Holds second-factor type, session id and session expiry text.
 */
package com.pelrafen.an3.model.axxonnext.auth

data class AuthBySecondFactorInfo (
    val type: ETFAType = ETFAType.GOOGLE_AUTHENTICATOR,
    val session_id: String,
    val session_expires_at: String
)
