/*
 * Gathers every value of a flow into one list and emits that list once.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToListCollectorLambda<T>(private val flow: Flow<T>) {
    suspend operator fun invoke(collector: FlowCollector<List<T>>) {
        val result: MutableList<T> = mutableListOf()
        flow.collect(AppendCollector(result))
        // Reached only after the flow completes, so an empty flow emits an empty list.
        collector.emit(result)
    }
}
