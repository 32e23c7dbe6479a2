/*
 * Base for event channels: it keeps two shared flows of Event and a Gson instance that applies
 * SuperclassExclusionStrategy to both serialization and deserialization. listen() picks which flow
 * to expose after checkSession() logs any missing session. Nothing in this class emits into the
 * flows.
 */
package com.pelrafen.an3.api.util.websockets

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.SuperclassExclusionStrategy
import com.pelrafen.an3.model.Event
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.HttpUrl

abstract class WSChannelEventsBase(
    url: HttpUrl,
    path: String,
    mediaUrl: ClientApi.MediaUrl,
    authHeader: String
) : WSChannelBase(url, path, mediaUrl, authHeader), ChannelEvents {
    val gson: Gson = GsonBuilder()
        .addDeserializationExclusionStrategy(SuperclassExclusionStrategy())
        .addSerializationExclusionStrategy(SuperclassExclusionStrategy())
        .create()

    val sharedFlow = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    /**
     * New subscribers receive up to the last 265 events, and DROP_OLDEST means emitters never
     * suspend because the oldest buffered event is discarded instead.
     */
    val sharedFlowWithHistory = MutableSharedFlow<Event>(replay = 265, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override fun listen(withHistory: Boolean): Flow<Event> {
        checkSession()
        return if (withHistory) sharedFlowWithHistory.asSharedFlow() else sharedFlow.asSharedFlow()
    }
}
