/*
 * Lazily produces one view of a byte array, chosen by type each time it is invoked, building a new
 * iterator or packet per call.
 */
package unnamed

import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.writeFully

// type 0: byte iterator, 1: packet holding the bytes, other: unsigned byte iterator
class ByteArrayIteratorProvider(private val data: ByteArray, private val type: Int) : () -> Any {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Any = when (type) {
        0 -> data.iterator()
        1 -> {
            val builder = BytePacketBuilder()
            try {
                builder.writeFully(data)
                builder.build()
            } catch (e: Throwable) {
                // If writing or building throws, the builder's buffers are released before the
                // error is rethrown.
                builder.release()
                throw e
            }
        }
        else -> data.asUByteArray().iterator()
    }
}
