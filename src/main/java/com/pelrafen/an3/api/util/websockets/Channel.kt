/*
 * Contract for a socket channel: accept incoming bytes, open a connection, send objects.
 */
package com.pelrafen.an3.api.util.websockets

import kotlinx.coroutines.flow.Flow

interface Channel {
    suspend fun received(bytes: ByteArray)

    fun connection(): Flow<Unit>

    suspend fun send(data: Any)
}
