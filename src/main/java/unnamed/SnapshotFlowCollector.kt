/*
 * Collects a snapshot flow of owner into a SnapshotCollector built on that same owner.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SnapshotFlowCollector(private val owner: WorkerHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With collectLatest, a new value cancels any collector call that hasn't finished.
        snapshotFlow { owner }.collectLatest(SnapshotCollector(owner))
    }
}
