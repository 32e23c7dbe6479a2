/*
 * Reads the channel until it closes, adds each non-null element to the collection, and returns
 * that collection.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.filterNotNullTo

suspend fun FilterNotNullContinuation(receiveChannel: ReceiveChannel<*>, collection: MutableCollection<Any>): Collection<*> {
    return receiveChannel.filterNotNullTo(collection)
}
