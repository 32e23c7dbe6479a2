package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow into a list and emits that list
class FlowToListCollector(
    val sharedFlow: Flow<*>
) : suspend (FlowCollector<ArrayList<Any?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ArrayList<Any?>>) {
        val result = ArrayList<Any?>()
        // The list is emitted only after the flow completes, and an empty flow emits an empty
        // list.
        sharedFlow.collect { value ->
            result.add(value)
        }
        collector.emit(result)
    }
}
