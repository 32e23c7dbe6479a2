/*
 * Suspends until four bytes are available, then reads them as a little-endian Float.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readFloatLittleEndian

suspend fun ReadFloatLittleEndianContinuation(byteReadChannel: ByteReadChannel): Float {
    return byteReadChannel.readFloatLittleEndian()
}
