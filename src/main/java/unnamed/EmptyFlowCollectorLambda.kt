/*
 * Flow body that emits nothing, so collecting it completes immediately.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmptyFlowCollectorLambda : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // no-op
    }
}
