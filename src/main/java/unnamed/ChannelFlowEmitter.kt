package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

// Produces the flow's channel in the given scope and emits everything received from it.
@OptIn(InternalCoroutinesApi::class)
class ChannelFlowEmitter(
    private val collector: FlowCollector<Any?>,
    private val flow: ChannelFlow<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The producer runs in the given scope; emitAll consumes the channel and cancels it if
        // emission fails.
        val channel = flow.produceImpl(scope)
        collector.emitAll(channel)
    }
}
