/*
 * Wraps a single suspending call on a ktor ByteBufferChannel and returns its result unchanged.
 */
package unnamed

import io.ktor.utils.io.ByteBufferChannel

class ChannelReadContinuation(private val channel: ByteBufferChannel) {
    suspend fun read(): Any? {
        return channel.C(0)
    }
}
