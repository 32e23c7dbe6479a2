/*
 * Function object that forwards to the job's registerSelectForOnJoin. The companion holds one
 * shared instance, so callers can reuse it instead of allocating a new one.
 */
package unnamed

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectInstance

class JobRegisterSelectReference : Function3<JobSupport, SelectInstance<*>, Any?, Unit> {
    override operator fun invoke(job: JobSupport, select: SelectInstance<*>, argument: Any?) {
        job.registerSelectForOnJoin(select, argument)
    }

    companion object {
        val registerSelectForOnJoinRef = JobRegisterSelectReference()
    }
}
