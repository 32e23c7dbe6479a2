/*
 * Turns a client into a flow that emits the same client instance for every value produced by
 * timerFlow with a 100 millisecond interval.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.timerFlow
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Creates a multicam timer flow for a client.
 */
class ClientTimerFlowProducer : suspend (Client) -> Flow<Client> {

    override suspend fun invoke(client: Client): Flow<Client> = timerFlow(100.milliseconds).map {
        client
    }
}
