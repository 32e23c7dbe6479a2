/*
 * Resumes a suspended coroutine once a Play services Task completes.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class TaskCompletionListener<T>(
    private val continuation: CancellableContinuation<T?>
) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        // A failure resumes with the exception, a cancelled task cancels the coroutine, and
        // otherwise the task's result, which may be null, is returned.
        task.exception?.let {
            continuation.resumeWithException(it)
        } ?: if (task.isCanceled) {
            continuation.cancel()
        } else {
            continuation.resume(task.result)
        }
    }
}
