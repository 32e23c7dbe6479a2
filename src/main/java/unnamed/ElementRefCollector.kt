/*
 * Collector that keeps only the most recently emitted value, writing it into the shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ElementRefCollector<T>(
    private val element: Ref.ObjectRef<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        element.element = value
    }
}
