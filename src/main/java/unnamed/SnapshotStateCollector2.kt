/*
 * Turns the channel reader into a snapshotFlow and collects it with a JobRestartCollector. That
 * collector receives the scope, the name callback and one Job reference that is shared across
 * every emitted value.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class SnapshotStateCollector2(
    val channel: () -> Any?,
    val name: Function2<Any?, Any?, Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts empty and lives outside the collector, so the same reference carries over from
        // one value to the next.
        val job = Ref.ObjectRef<Job>()
        snapshotFlow(channel).collect(JobRestartCollector(job, scope, name))
    }
}
