/*
 * Starts listening on the wrapped ChannelEvents, passing true.
 */
package unnamed

import com.pelrafen.an3.api.util.websockets.ChannelEvents

internal class ChannelEventsListener(
    private val events: ChannelEvents
) {
    public fun listen() = this.events.listen(true)
}
