/*
 * Collects at most one flow value into a shared reference that must start as the NULL sentinel. A
 * second emission throws IllegalArgumentException.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class SingleElementCollector(private val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (result.element !== NULL) {
            throw IllegalArgumentException("Flow has more than one element".toString())
        }
        result.element = value
    }
}
