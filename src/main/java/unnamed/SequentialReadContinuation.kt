/*
 * Wraps a single suspending call on a ktor ByteChannelSequentialBase and returns its result
 * unchanged.
 */
package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase

class SequentialReadContinuation(private val channel: ByteChannelSequentialBase) {
    suspend fun read(): Any? {
        return channel.x(null)
    }
}
