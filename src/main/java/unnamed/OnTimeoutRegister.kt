/*
 * Registers an onTimeout clause on a select. A timeout of zero or less selects the clause at once
 * during registration. Otherwise the context's delay schedules OnTimeoutRunnable after timeMillis,
 * and that timer is disposed when the select completes.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal class OnTimeoutRegister : (OnTimeout, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(
        d: OnTimeout,
        clause: SelectInstance<*>,
        param: Any?,
    ) {
        val timeMillis = d.timeMillis
        if (timeMillis <= 0) {
            clause.selectInRegistrationPhase(Unit)
            return
        }
        clause as SelectImplementation<*>
        val context = clause.context
        clause.disposeOnCompletion(
          context.delay.invokeOnTimeout(
            timeMillis,
              block = OnTimeoutRunnable(clause, d), context)
        )
    }

    companion object {
        val registerAction = OnTimeoutRegister()
    }
}
