/*
 * Flow collector that keeps only the latest emitted value in the shared ObjectRef, overwriting
 * earlier ones.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ObjectRefCollector(val target: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.element = value
    }
}
