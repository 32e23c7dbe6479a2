package unnamed

import kotlinx.coroutines.Job

// Cancels the job, whatever the cause passed in.
class JobCancelOnDispose(
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The cause is ignored; cancelling an already finished job does nothing.
        job.cancel()
    }
}
