/*
 * Callback that cancels the captured job each time it is invoked.
 */
package unnamed

import kotlinx.coroutines.Job

internal class CancelJobAction(
    private val job: Job
) : () -> Unit {
    override fun invoke() {
        job.cancel()
    }
}
