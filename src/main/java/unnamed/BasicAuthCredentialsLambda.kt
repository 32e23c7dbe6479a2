/*
 * Supplies Ktor basic-auth credentials by reading the username and password from the config on
 * each call.
 */
package unnamed

import io.ktor.client.plugins.auth.providers.BasicAuthConfig
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials

class BasicAuthCredentialsLambda(private val config: BasicAuthConfig) : suspend () -> BasicAuthCredentials {
    override suspend fun invoke(): BasicAuthCredentials = BasicAuthCredentials(config.username, config.password)
}
