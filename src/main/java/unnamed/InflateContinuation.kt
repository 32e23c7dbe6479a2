/*
 * Reads compressed bytes from one channel, inflates them with the given Inflater and byte array,
 * and writes the output to the other channel.
 */
package unnamed

import io.ktor.util.inflateTo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.util.zip.Inflater

suspend fun InflateContinuation(
    byteReadChannel: ByteReadChannel,
    byteWriteChannel: ByteWriteChannel,
    inflater: Inflater,
    byteArray: ByteArray
) = byteReadChannel.inflateTo(byteWriteChannel, inflater, byteArray)
