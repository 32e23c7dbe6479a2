/*
 * Byte-stream channel: received() publishes each incoming byte array to a shared flow, and
 * listen() returns a read-only view of it with no replay.
 */
package com.pelrafen.an3.api.util.websockets

import com.pelrafen.an3.api.common.ClientApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.HttpUrl

class WSChannelBytes(
    url: HttpUrl,
    path: String,
    mediaUrl: ClientApi.MediaUrl,
    authHeader: String
) : WSChannelBase(url, path, mediaUrl, authHeader), ChannelBytes {
    private val bytesFlow = MutableSharedFlow<ByteArray>(extraBufferCapacity = 1)

    /**
     * withHistory has no effect here; both values return the same flow.
     */
    override fun listen(withHistory: Boolean): Flow<ByteArray> {
        checkSession()
        return bytesFlow.asSharedFlow()
    }

    override suspend fun received(bytes: ByteArray) {
        bytesFlow.emit(value = bytes)
    }
}
