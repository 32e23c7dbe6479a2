/*
 * Starts listening on the given channel events from a coroutine and returns whatever listen(true)
 * returns.
 */
package unnamed

import com.pelrafen.an3.api.util.websockets.ChannelEvents

internal suspend fun ChannelEventsListenCoroutine(channelEvents: ChannelEvents) =
    channelEvents.listen(true)
