/*
 * Suspends while the authenticator's client updates its tokens.
 */
package unnamed

import com.pelrafen.an3.api.util.oauth2.CloudAuthenticator

suspend fun TokenRefresher(barcodeScanListener: CloudAuthenticator) {
    barcodeScanListener.client.updateTokens()
}
