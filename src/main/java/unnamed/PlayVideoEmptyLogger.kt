/*
 * Suspending callback on a flow collector that only writes a fixed debug log line.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PlayVideoEmptyLogger : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        Timber.d("feix onEmpty playVideoInternal")
    }
}
