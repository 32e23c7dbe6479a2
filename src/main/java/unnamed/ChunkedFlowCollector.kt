package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Gathers values into [batch] and emits a copy each time it reaches [chunkSize].
 */
internal class ChunkedFlowCollector<T>(
    private val batch: MutableList<T>,
    private val chunkSize: Int,
    private val defaultAlphas: FlowCollector<List<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        batch.add(value)
        if (batch.size == chunkSize) {
            // The copy is needed because the batch is cleared next. With chunkSize 3, a,b,c emits
            // [a,b,c]. A final partial batch stays unemitted.
            defaultAlphas.emit(batch.toList())
            batch.clear()
        }
    }
}
