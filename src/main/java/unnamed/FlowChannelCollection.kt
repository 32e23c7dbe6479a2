/*
 * Producer body that collects the given flow through a ChannelCollector bound to this producer
 * scope.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal fun FlowChannelCollection(flow: Flow<Any?>): suspend ProducerScope<Any?>.() -> Unit = {
    flow.collect(ChannelCollector(this, 3))
}
