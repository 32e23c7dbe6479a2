/*
 * Suspending extension returning the auth token holder's loaded token, possibly null.
 */
package unnamed

import io.ktor.client.plugins.auth.providers.AuthTokenHolder

internal suspend inline fun <T : Any> AuthTokenHolder<T>.loadTokenContinuation(): T? {
    return this.loadToken()
}
