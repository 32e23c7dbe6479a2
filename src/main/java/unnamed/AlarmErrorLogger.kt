/*
 * Acts as a flow catch handler that logs the upstream throwable through Timber, tagged with the
 * event's entityId, and does not rethrow it.
 */
package unnamed

import com.pelrafen.an3.model.AlarmEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AlarmErrorLogger(val event: AlarmEvent) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Timber.e(throwable, "feix here " + event.entityId)
    }
}
