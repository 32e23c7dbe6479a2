/*
 * Returns true once an item has arrived or the channel is closed for reading.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel

suspend fun readCheck(
    receivedItem: Any?,
    readChannel: ByteReadChannel
): Boolean = receivedItem != null || readChannel.isClosedForRead
