/*
 * Waits initialDelay ms, then emits 0, 1, 2 and onward, one per interval ms, until cancelled.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.emitTimed(
    initialDelay: Long,
    interval: Long
) {
    delay(initialDelay)
    var i = 0
    // With 500 and 1000, 0 is emitted at 500 ms and 1 near 1500 ms.
    while (true) {
        emit(i++)
        delay(interval)
    }
}
