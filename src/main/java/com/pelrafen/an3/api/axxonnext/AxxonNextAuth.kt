/*
 * Adapts the client's auth endpoints to the shared auth contract. It logs in with the stored
 * server credentials, renews the token, or closes the session.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.axxonnext.auth.AuthenticateRequest

class AxxonNextAuth(private val client: AxxonNextClient) : ClientApi.Auth {

    /**
     * Read from the client's service factory on every access rather than stored here.
     */
    override val header: String
        get() = client.apiServiceFactory.authHeader

    /**
     * Only the token value is passed back. The rest of the response is dropped.
     */
    override suspend fun auth(): String = client.authApi.auth(
        AuthenticateRequest(
            client.server.username,
            client.server.password
        )
    ).token_value

    override suspend fun renew(): String = client.authApi.renew().token_value

    override suspend fun cancel() {
        client.authApi.close()
    }
}
