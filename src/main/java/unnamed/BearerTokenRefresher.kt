/*
 * Runs the Ktor bearer provider's refreshTokens callback for one response and returns whatever
 * tokens that callback yields, or null. The callback receives the response's HttpClient, the
 * response itself and the tokens the provider currently holds.
 */
package unnamed

import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.statement.HttpResponse

class BearerTokenRefresher(
    val provider: BearerAuthProvider,
    val response: HttpResponse,
) : suspend () -> BearerTokens? {
    override suspend fun invoke(): BearerTokens? {
        val refreshTokens = provider.refreshTokens
        val client = response.call.client
        // Loaded before the callback so that it can be handed the current tokens as oldTokens.
        val oldTokens = provider.tokensHolder.loadToken()
        return refreshTokens(
            RefreshTokensParams(
                client,
                response,
                oldTokens,
            ),
        )
    }
}
