/*
 * Handler that ignores its Throwable and unlocks mutex for the waiter's owner. In any mode other
 * than 0, it first stores that owner in MutexImpl.i.
 */
package unnamed

import kotlinx.coroutines.sync.MutexImpl

internal class MutexUnlockHandler(
    private val mode: Int,
    private val mutex: MutexImpl,
    private val waiter: WaiterToken,
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) = when (mode) {
        0 -> mutex.unlock(owner = waiter.owner)
        else -> {
            MutexImpl.i.set(mutex, waiter.owner)
            mutex.unlock(owner = waiter.owner)
        }
    }
}
