/*
 * Suspending action that writes the first length bytes of the array to a ktor ByteChannel.
 */
package unnamed

import io.ktor.utils.io.ByteChannel

open class ChannelWriteBytes(val channel: ByteChannel, val bytes: ByteArray, val length: Int) {

    open suspend operator fun invoke() {
        channel.writeFully(bytes, 0, length)
    }
}
