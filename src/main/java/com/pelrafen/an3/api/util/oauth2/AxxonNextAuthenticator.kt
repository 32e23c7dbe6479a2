package com.pelrafen.an3.api.util.oauth2

import com.pelrafen.an3.api.cloud.TokenStorage
import com.pelrafen.an3.api.common.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a direct server's 401 by authenticating again through the server's client, storing the
 * new token and repeating the request with it once; a second 401, or a failed renewal, ends the
 * call with that 401.
 */
class AxxonNextAuthenticator(
    private val client: Flow<Client>,
    private val tokenStorage: TokenStorage
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        return try {
            val token = runBlocking { client.first().authentication().auth() }
            if (token.isNullOrEmpty()) return null
            tokenStorage.accessToken = token
            response.request.newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        } catch (e: Exception) {
            null
        }
    }
}
