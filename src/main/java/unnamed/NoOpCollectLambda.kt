package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Suspending block over a flow collector that does nothing.
class NoOpCollectLambda : suspend (FlowCollector<*>) -> Unit {
    /**
     * Returns at once without emitting, so a flow driven by this block completes empty.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
    }
}
