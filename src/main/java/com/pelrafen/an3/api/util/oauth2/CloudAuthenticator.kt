package com.pelrafen.an3.api.util.oauth2

import com.pelrafen.an3.api.cloud.AxxonCloudClient
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import unnamed.TokenRefresher

/**
 * Answers a cloud 401 by refreshing the tokens once and repeating the request with the new access
 * token; a second 401, or a failed refresh, ends the call with that 401.
 */
class CloudAuthenticator(val client: AxxonCloudClient) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        return try {
            runBlocking { TokenRefresher(this@CloudAuthenticator) }
            response.request.newBuilder()
                .header("Authorization", "Bearer ${client.tokenStorage.accessToken}")
                .build()
        } catch (e: Exception) {
            null
        }
    }
}
