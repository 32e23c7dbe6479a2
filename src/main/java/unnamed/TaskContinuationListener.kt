/*
 * Bridges a Play services task's listeners to a coroutine. Success resumes the continuation with
 * the result, and failure resumes it by throwing the exception. One instance registered as both
 * listeners handles either outcome.
 */
package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TaskContinuationListener(
    private val continuation: CancellableContinuation<Any?>
) : OnSuccessListener<Any?>, OnFailureListener {

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }

    override fun onSuccess(result: Any?) {
        continuation.resume(result)
    }
}
