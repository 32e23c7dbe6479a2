/*
 * Handles each binary WebSocket message as UTF-8 JSON for an IntellectEvent, printing the text and
 * publishing the parsed event to both shared flows inherited from the base channel.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.websockets.ChannelEvents
import com.pelrafen.an3.api.util.websockets.WSChannelEventsBase
import com.pelrafen.an3.model.intellect.IntellectEvent
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl

class WSChannelEvents(
    url: HttpUrl,
    path: String,
    mediaUrl: ClientApi.MediaUrl,
    authHeader: String
) : WSChannelEventsBase(
    url, path, mediaUrl, authHeader
), ChannelEvents {

    override suspend fun received(bytes: ByteArray) {

        val text = bytes.decodeToString()
        println("feix received message: $text")

        try {
            // Parse or emit failures are caught below and logged with the raw text, so a bad
            // message is skipped without throwing.
            val event: IntellectEvent = gson.fromJson(
                text,
                object : TypeToken<IntellectEvent>() {}.type
            )
            sharedFlow.emit(event)
            sharedFlowWithHistory.emit(event)

        } catch (th: Exception) {

            System.err.println("feix error parse json")
            System.err.println(bytes.decodeToString())
            th.printStackTrace()

        }
    }
}
