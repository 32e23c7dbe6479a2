/*
 * Sends every source element, transformed, to the producer; consumeEach cancels the source once
 * this ends or fails.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

internal class ChannelMapProducer<E, R>(
    private val channel: ReceiveChannel<E>,
    private val transform: suspend (E) -> R,
) {

    suspend fun ProducerScope<R>.produce() {
        channel.consumeEach { send(transform(it)) }
    }
}
