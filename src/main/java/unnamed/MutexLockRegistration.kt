/*
 * Adapts MutexImpl's lock registration to a three-argument function, forwarding the select
 * instance and parameter to onLockRegFunction unchanged.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

internal object MutexLockRegistration : Function3<MutexImpl, SelectInstance<*>, Any?, Unit> {
    override fun invoke(mutexImpl: MutexImpl, selectInstance: SelectInstance<*>, any: Any?) {
        mutexImpl.onLockRegFunction(selectInstance, any)
    }
}
