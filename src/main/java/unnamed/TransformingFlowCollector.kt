/*
 * Running fold over a flow: each emitted value is combined with the shared accumulator via
 * transform and stored back, and the new total is emitted downstream.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlowCollector(
    val accumulator: Ref.ObjectRef<Any?>,
    val transform: suspend (Any?, Any?) -> Any?,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(
        value: Any?
    ) {
        val element = accumulator.element
        accumulator.element = transform.invoke(
            element, value
        )
        downstream.emit(accumulator.element)
    }
}
