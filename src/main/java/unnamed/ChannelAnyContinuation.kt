/*
 * Reports whether the channel yields any element, cancelling it afterwards.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

suspend fun <T> ReceiveChannel<T>.any(): Boolean =
    consume { iterator().hasNext() }
