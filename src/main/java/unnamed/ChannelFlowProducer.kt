/*
 * Adapts a ChannelFlow into a producer block by collecting the flow into the given producer scope.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class ChannelFlowProducer<T>(
    private val flow: ChannelFlow<T>,
) : suspend (ProducerScope<T>) -> Unit {

    override suspend fun invoke(p1: ProducerScope<T>) {
        flow.collectTo(p1)
    }

}
