/*
 * Flow collector that restarts work on each emitted value. It cancels the job held in the shared
 * jobRef and waits for it to finish. Only then does it launch a new job in scope that runs block
 * with the value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

public class JobRestartCollector2(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: suspend (Any?, CoroutineScope) -> Unit,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Cancel the previous job and wait for it to finish before starting a new one
        val job = jobRef.element
        job?.cancel(vg())
        job?.join()
        // UNDISPATCHED runs the block at once in the emitting coroutine until its first
        // suspension. The new job is stored so the next emit can cancel it.
        jobRef.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = LaunchBlockLambda(block, value, scope, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
