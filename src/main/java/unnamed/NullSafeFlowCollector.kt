package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

// Folds each emitted value into target; the first value (while target holds NULL) is stored as is.
internal class NullSafeFlowCollector(
    private val target: Ref.ObjectRef<Any?>,
    private val operation: suspend (Any?, Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val current = target.element
        // Identity check against the sentinel, so an emitted null is folded rather than taken as
        // empty.
        if (current !== NULL) {
            // With addition, emits 1, 2, 3 give 1, 3, 6.
            target.element = operation(current, value)
        } else {
            target.element = value
        }
    }
}
