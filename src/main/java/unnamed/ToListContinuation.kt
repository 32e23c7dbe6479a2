/*
 * Suspends until the channel closes, then returns every received element in order; the channel is
 * consumed.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toList

public suspend inline fun <E> ReceiveChannel<E>.toListContinuation(): List<E> = toList()
