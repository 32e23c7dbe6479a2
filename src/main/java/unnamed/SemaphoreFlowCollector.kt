/*
 * Collects the source flow into a sending collector and releases one semaphore permit once
 * collection ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.sync.Semaphore

class SemaphoreFlowCollector<T>(
    private val source: Flow<T>,
    private val collector: SendingCollector<T>,
    private val semaphore: Semaphore,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            source.collect(collector)
        } finally {
            // The release sits in finally, so the permit comes back even when collection throws or
            // is cancelled.
            semaphore.release()
        }
    }
}
