/*
 * Holds a function value that passes a job, select instance and block to the job's
 * onAwaitInternalRegFunc.
 */
package unnamed

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectInstance

object AwaitRegistrationRef {
    val ON_AWAIT_REG: (JobSupport, SelectInstance<*>, Any?) -> Unit = {
            obj: JobSupport, select: SelectInstance<*>, block: Any? ->
        obj.onAwaitInternalRegFunc(select, block)
    }
}
