/*
 * A flow builder body that emits the one captured client and then completes.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import kotlinx.coroutines.flow.FlowCollector

class ClientEmitter2(val client: Client) : suspend FlowCollector<Client>.() -> Unit {

    override suspend fun invoke(collector: FlowCollector<Client>) {
        collector.emit(client)
    }
}
