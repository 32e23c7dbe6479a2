package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelProducerLambda<T>(
    private val channel: ReceiveChannel<T>,
    private val transform: suspend (T) -> Boolean
): suspend ProducerScope<T>.() -> Unit {
    // Skips items while transform returns true, then forwards the first rejected item and everything after it
    override suspend fun invoke(producerScope: ProducerScope<T>) {
        for (t in channel) {
            val shouldSend = transform(t)
            if (!shouldSend) {
                producerScope.send(t)
                break
            }
        }

        // Continues on the same channel, so the item after the first rejected one comes next. If
        // the first loop drained the channel, this loop sends nothing.
        for (t in channel) {
            producerScope.send(t)
        }
    }
}
