package unnamed

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each emitted value with its running index before passing it downstream.
 */
class IndexedFlowCollector(
    private val downstream: FlowCollector<IndexedValue<Any?>>,
    private val indexRef: Ref.IntRef,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Post-increment, so the first value gets index 0. A negative index means the Int counter
        // wrapped past Int.MAX_VALUE.
        val index = indexRef.element++
        if (index < 0) throw ArithmeticException("Index overflow has happened")
        downstream.emit(IndexedValue(index, value))
    }
}
