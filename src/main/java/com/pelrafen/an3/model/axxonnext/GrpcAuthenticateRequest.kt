/*
 * Pairs an authentication request with a method name that defaults to the authentication service
 * call.
 */
package com.pelrafen.an3.model.axxonnext

import com.pelrafen.an3.model.axxonnext.auth.AuthenticateRequest

data class GrpcAuthenticateRequest(
    val method: String = "pelrafen.bl.auth.AuthenticationService.Authenticate",
    val data: AuthenticateRequest,
)
