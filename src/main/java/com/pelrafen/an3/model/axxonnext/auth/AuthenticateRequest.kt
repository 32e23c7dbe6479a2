/*
 * Pairs a user name with a password to authenticate.
 */
package com.pelrafen.an3.model.axxonnext.auth

data class AuthenticateRequest(
    val user_name: String,
    val password: String,
)
