package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Falls back to an empty list when the upstream flow fails.
suspend fun EmptyListEmitter(collector: FlowCollector<Any?>, it: Throwable) {
    // The error is dropped, and an empty list is emitted in place of data.
    collector.emit(emptyList<Any?>())
}
