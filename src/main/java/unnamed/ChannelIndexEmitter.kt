/*
 * Sends a flow's values into a shared channel, tagging each with this collector's fixed index so
 * one receiver can tell the sources apart.
 */
package unnamed

import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.IndexedValue

internal class ChannelIndexEmitter<T>(
    private val channel: Channel<IndexedValue<T>>,
    private val index: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(IndexedValue(index, value))
        // Yielding after each send gives other coroutines a turn between values.
        yield()
    }
}
