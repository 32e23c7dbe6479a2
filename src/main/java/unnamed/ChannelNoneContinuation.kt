/*
 * Reports whether the channel closes empty, cancelling it afterwards.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

suspend fun <T> ReceiveChannel<T>.none(): Boolean =
    consume { !iterator().hasNext() }
