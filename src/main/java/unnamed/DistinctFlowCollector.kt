/*
 * Forwards a value only when its key differs from the key of the last forwarded value. The key
 * comes from owner.keySelector, is compared by owner.areEquivalent and is kept in a shared
 * ObjectRef. While the ref holds NULL, nothing is compared, so the first value always passes.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

internal class DistinctFlowCollector(
    private val owner: DistinctUntilChangedFlow,
    /** Key of the last emitted value, or [NULL] before the first one */
    private val value: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key = owner.keySelector(value)
        val savedValue = this.value.element
        val areEquivalent =
            if (savedValue === NULL) false else owner.areEquivalent(savedValue, key)
        if (!areEquivalent) {
            // Stores the key, not the value, before emitting downstream.
            this.value.element = key
            collector.emit(value)
        }
    }
}
