/*
 * Turns the producer's snapshot-state reads into a flow that emits only changed values and
 * collects it, suspending until collection ends.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class SnapshotStateObserver2(
    private val producer: () -> Int,
    private val action: suspend CoroutineScope.(Int) -> Unit,
) {

    suspend fun observe(scope: CoroutineScope) {
        // Starts holding null and is shared with the collector across all emitted values.
        val job = Ref.ObjectRef<Job?>()
        return snapshotFlow(producer).collect(
            JobRestartCollector2(job, scope, action)
        )
    }

}
