/*
 * A suspending collector block that returns at once without emitting anything to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectLambda : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Any?>) {
    }
}
