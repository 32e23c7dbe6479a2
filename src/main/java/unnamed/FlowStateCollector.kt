/*
 * Suspends until the flow completes, passing each value to a ProducerFlowCollector bound to the
 * produce-state scope.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowStateCollector(
    private val flow: Flow<*>,
    private val scope: ProduceStateScope<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        flow.collect(ProducerFlowCollector(scope, 1))
    }

}
