package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Waits for [duration], then emits a single [Unit].
 */
private suspend fun DelayedUnitEmitter(duration: Duration, collector: FlowCollector<Unit>) {
  // The unit is emitted only after the full delay; cancellation during the delay emits nothing.
  delay(duration)
  collector.emit(Unit)
}
