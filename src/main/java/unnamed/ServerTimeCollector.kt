package unnamed

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an4.utils.periodic_updater.EventsUpdaterHttp
import kotlinx.coroutines.flow.FlowCollector

/** Reads the server time through the client's configuration API, then emits it. */
class ServerTimeCollector constructor(
    private val updater: EventsUpdaterHttp
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Configuration is fetched before serverTime is read from it; if either call throws,
        // nothing is emitted.
        val clientConfiguration: ClientApi.Configuration =
            updater.client.configuration()

        val serverTime = clientConfiguration.serverTime()
        // Exactly one value is emitted per invocation.
        collector.emit(serverTime)
    }
}
