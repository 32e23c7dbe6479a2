/*
 * Turns a received nullable element into a non-null one; a null element throws
 * IllegalArgumentException with a message naming the channel.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

class NonNullElementReceiver<E : Any>(private val channel: ReceiveChannel<E?>) : suspend (E?) -> E {
    override suspend fun invoke(element: E?): E =
        element.requireElementNotNull { channel }
}

/**
 * Requires that receiving non-nullable element is not null.
 */
private inline fun<T : Any> T?.requireElementNotNull(channel: () -> ReceiveChannel<T?>): T {
    return requireNotNull(this) { "null element found in ${channel()}." }
}
