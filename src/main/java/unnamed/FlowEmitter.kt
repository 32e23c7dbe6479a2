/*
 * Wraps a FlowCollector so a value is emitted through one suspending call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter<T>(private val collector: FlowCollector<T>) {

    suspend fun emitValue(value: T) = collector.emit(value)
}
