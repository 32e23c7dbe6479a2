package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class JobRestartCollector<T>(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: suspend (T) -> Unit,
) : FlowCollector<T> {
    /**
     * Each emission replaces the running job, so at most one block runs at a time.
     */
    override suspend fun emit(value: T) {
        // Cancel the previous job and wait for it to finish before launching the next one.
        jobRef.element?.run {
            cancel(CancelException())
            join()
        }
        // Started undispatched, so the block runs at once in the emitting coroutine until it first
        // suspends.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = CancelAfterBlock(block, value, scope))
    }
}
