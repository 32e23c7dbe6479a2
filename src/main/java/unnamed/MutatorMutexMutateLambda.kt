package unnamed

import androidx.compose.animation.core.MutatePriority
import androidx.compose.animation.core.MutatorMutex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * Makes a new mutator with [priority] the current one of [mutatorMutex], cancelling a lower
 * or equal one, then runs [block] on [receiver] while holding the mutex.
 */
class MutatorMutexMutateLambda(
    private val priority: MutatePriority,
    private val mutatorMutex: MutatorMutex,
    private val block: suspend (Any?) -> Any?,
    private val receiver: Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope's context must contain a Job, or !! throws. The Job lets a later mutator
        // cancel this one.
        val mutator = Mutator(priority, scope.coroutineContext[Job]!!)

        // Runs before taking the lock, so a cancelled lower or equal mutator frees the mutex
        // instead of this waiting behind it.
        mutatorMutex.tryMutateOrCancel(mutator)

        return mutatorMutex.mutex.withLock {
            try {
                block(receiver)
            } finally {
                // release ownership of mutation if we currently own it
                mutatorMutex.currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
