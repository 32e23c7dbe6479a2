package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Sends every element of [channel] for which [predicate] returns true. */
@Suppress("ktlint", "detekt")
suspend fun <T> ProducerScope<T>.collectChannel(channel: ReceiveChannel<T>, predicate: suspend (T) -> Boolean) {
    // Iteration ends when the channel is closed. If it was closed with a cause, that exception is
    // rethrown here.
    for (element in channel) {
        // send suspends while the downstream buffer is full, which applies backpressure to the
        // source channel. Elements failing the predicate are dropped.
        if (predicate(element)) this@collectChannel.send(element)
    }
}
