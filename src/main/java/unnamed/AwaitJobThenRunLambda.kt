/*
 * Waits for the optional job to finish, then collects holder.tx into the holder on
 * DispatcherHolder.dispatcher, but only when holder.count is positive.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class AwaitJobThenRunLambda(val job: Job?, val holder: SnapshotStateHolder) : (suspend (CoroutineScope) -> Unit) {
    override suspend operator fun invoke(scope: CoroutineScope) {
        job?.join()
        if (holder.count > 0) {
            withContext(DispatcherHolder.dispatcher) { holder.tx.collect(holder) }
        }
    }
}
