/*
 * Folds an upstream flow as a running scan: the first value seeds the shared accumulator, each
 * later one is combined with it, and every result goes downstream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

internal class ScanFlowCollector<T, R>(
    private val accumulator: Ref.ObjectRef<R>,
    private val operation: suspend (R, T) -> R,
    private val downstream: FlowCollector<R>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The caller must start the ref at NULL; for example, 1, 2, 3 summed emit 1, 3, 6.
        accumulator.element = if (accumulator.element === NULL) {
            value as R // the first value
        } else {
            operation(accumulator.element, value)
        }
        downstream.emit(accumulator.element)
    }
}
