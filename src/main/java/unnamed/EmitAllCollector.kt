/*
 * A FlowCollector with two modes. In mode 0 it checks for cancellation, then forwards each value
 * downstream. In any other mode it casts each value to a Flow and emits all of that flow's items
 * downstream.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class EmitAllCollector(val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        currentCoroutineContext().ensureActive()
        return downstream.emit(value)
      }
      else -> return emitAll(value as Flow<Any?>)
    }
  }

  suspend fun emitAll(flow: Flow<Any?>) {
    downstream.emitAll(flow)
  }
}
