/*
 * Takes each element from source, turns it into a channel with transform, and forwards all of that
 * channel's elements into the producer scope before the next source element is taken.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toChannel

class ChannelFlatMapCoroutine(
    private val source: ReceiveChannel<Any>,
    private val transform: suspend (Any) -> ReceiveChannel<Any>,
) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any>) {
        source.iterator().apply {
            while (hasNext()) {
                transform(next()).toChannel(scope)
            }
        }
    }
}
