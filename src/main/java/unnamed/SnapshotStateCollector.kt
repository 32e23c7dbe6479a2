/*
 * Collects a snapshot flow of the producer through LatestJobCollector, handing it this scope, the
 * action and a mutable slot for the previous job.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.`snapshotStateCollector`(producer: () -> Any?, action: suspend (Any?) -> Unit) {
    val previousJob = Ref.ObjectRef<Job?>()
    snapshotFlow(producer).collect(LatestJobCollector(previousJob, this@`snapshotStateCollector`, action))
}
