/*
 * Returns the channel's first element, or null if it closes empty.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAtOrNull

private suspend inline fun <T> ReceiveChannel<T>.ElementAtOrNullContinuation(): T? {
    return elementAtOrNull(0)
}
