/*
 * Forwards each value downstream, setting the shared boolean ref to false before every forward, so
 * it is already false even if downstream throws.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class BooleanFlagCollector(
    val wasEmitted: Ref.BooleanRef,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        wasEmitted.element = false
        downstream.emit(value)
    }
}
