package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty list to the collector it is invoked with.
 */
class EmptyListEmitter2 : suspend (FlowCollector<List<Nothing>>) -> Unit {

    /**
     * Emits exactly one value, an empty list, then returns.
     */
    override suspend fun invoke(collector: FlowCollector<List<Nothing>>) {
        collector.emit(emptyList())
    }
}
