/*
 * Suspends on the event's connection call and returns its result.
 */
package unnamed

import com.pelrafen.an3.api.util.websockets.ChannelEvents

class ConnectionLambda(private val event: ChannelEvents) {
    suspend fun invoke() = event.connection()
}
