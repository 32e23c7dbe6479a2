package unnamed

import com.pelrafen.an3.api.common.Client
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits the single [client].
 */
class ClientEmitter(val client: Client) : suspend (FlowCollector<Client>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Client>) {
        // Emits exactly once and completes, so collectors see a one-element flow.
        collector.emit(client)
    }
}
