/*
 * Supplies fixed Basic-auth credentials: each call builds a new BasicAuthCredentials from the
 * stored username and password.
 */
package unnamed

import io.ktor.client.plugins.auth.providers.BasicAuthCredentials

class BasicAuthCredentialsLambda2(
    private val username: String,
    private val password: String,
) : suspend () -> BasicAuthCredentials {

    override suspend fun invoke(): BasicAuthCredentials {
        return BasicAuthCredentials(username, password)
    }
}
