/*
 * Suspend block over a flow collector that returns without emitting anything.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NoOpFlowCollector2 : suspend (FlowCollector<Any?>) -> Unit {
    // Intentionally emits nothing.
    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
