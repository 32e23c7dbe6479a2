package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Skips values until [skipped] reaches [count], then forwards the rest downstream.
class DropFirstCollector(
    private val skipped: Ref.IntRef,
    private val count: Int,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The counter lives in a shared IntRef and persists across emits; count zero or below
        // forwards everything.
        val element = skipped.element
        if (element < count) {
            skipped.element = element + 1
            return
        }
        downstream.emit(value)
    }
}
