/*
 * Holds a credential's password expiry value and two flags for whether the password expires soon
 * or must be changed.
 */
package com.pelrafen.an3.model.axxonnext.auth

data class CredentialTraits(
    val password_expires_in: String,
    val password_expires_soon: Boolean,
    val password_must_be_changed: Boolean,
)
