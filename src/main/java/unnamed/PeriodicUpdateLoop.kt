package unnamed

import com.pelrafen.an4.utils.periodic_updater.EventsUpdaterHttp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shaped as a retryWhen predicate; cause and attempt are ignored, so retrying never stops.
 */
class PeriodicUpdateLoop(
    private val updater: EventsUpdaterHttp,
) : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    
    // Waits one update period, then always asks for a retry
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        delay(updater.periodMs)
        return true
    }
}
