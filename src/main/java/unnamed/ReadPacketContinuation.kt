/*
 * Delegates reading to base.r with null and 0, returning its result.
 */
package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase

class ReadPacketContinuation(private val base: ByteChannelSequentialBase) {

    suspend fun read() = base.r(null, 0)
}
