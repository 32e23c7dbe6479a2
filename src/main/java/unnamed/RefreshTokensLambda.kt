/*
 * Answers every token refresh request with null, so no new bearer tokens are provided.
 */
package unnamed

import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams

class RefreshTokensLambda : suspend RefreshTokensParams.() -> BearerTokens? {
    override suspend operator fun invoke(tokens: RefreshTokensParams): BearerTokens? {
        return null
    }
}
