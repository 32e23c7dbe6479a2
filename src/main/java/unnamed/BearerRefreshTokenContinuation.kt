/*
 * Asks the bearer auth provider to refresh its token, with a null argument.
 */
package unnamed

import io.ktor.client.plugins.auth.providers.BearerAuthProvider

suspend fun BearerAuthProvider.`bearerRefreshTokenContinuation`() = refreshToken(null)
