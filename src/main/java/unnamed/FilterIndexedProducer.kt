/*
 * Sends each element of lifecycleQueue whose zero-based position and value pass predicate. It
 * stops once that channel is closed and drained.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<E>.filterIndexedProducer2(
    lifecycleQueue: ReceiveChannel<E>,
    predicate: suspend (Int, E) -> Boolean,
) {
    var index = 0
    for (elem in lifecycleQueue) {
        if (predicate(index++, elem)) {
            send(elem)
        }
    }
}
