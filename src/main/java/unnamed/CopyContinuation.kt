/*
 * Suspends while bytes from source are copied into destination, returning the byte count.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo

class CopyContinuation(
    val source: ByteReadChannel,
    val destination: ByteWriteChannel
) {
    suspend fun run(): Long = source.copyTo(destination)
}
