package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DropWhileCollector<T>(
    @JvmField val matched: Ref.BooleanRef,
    @JvmField val collector: FlowCollector<T>,
    @JvmField val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    // Values are dropped while the predicate holds; after the first miss all pass through
    override suspend fun emit(value: T) {
        // Once matched is set, the predicate is no longer called, across all later emits.
        if (matched.element || !predicate(value)) {
            matched.element = true
            collector.emit(value)
        }
    }
}
