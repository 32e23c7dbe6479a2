/*
 * Serves as a flow body that finishes at once, so collectors see an empty flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class NoOpFlowCollector : suspend (FlowCollector<Any?>) -> Unit {
    // Emits nothing.
    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
