/*
 * Suspending extension that closes the WebSocket channel.
 */
package unnamed

import com.pelrafen.an3.api.util.websockets.WSChannelBase

internal suspend fun WSChannelBase.closeWsChannel() {
    this.close()
}
