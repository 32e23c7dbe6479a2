package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects [flow] into [stateHolder] for as long as the coroutine runs.
 */
class StateFlowCollector(
    private val flow: StateFlow<Any?>,
    private val stateHolder: FloatStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A StateFlow never completes, so this suspends until the coroutine is cancelled.
        flow.collect(FlowCollectorAdapter(stateHolder, 14))
    }
}
