package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material.InternalMutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Registers a mutator for the current job with [mutatorMutex] and runs [block]
 * while holding its lock.
 *
 * @param priority the priority of the mutation. See [MutatePriority] for details
 * @param mutatorMutex the [InternalMutatorMutex] to mutate
 * @param block The action needing to be protected by a
 * [InternalMutatorMutex.tryMutateOrCancel]
 */
internal suspend fun <T> CoroutineScope.mutateWithJob(
    priority: MutatePriority,
    mutatorMutex: InternalMutatorMutex,
    block: suspend () -> T
): T {
    // Pair the priority with the job of this scope
    val mp = MutatePriorityJob(priority, coroutineContext[Job]!!)
    // Register the mutator, then obtain the lock before running the block
    return mutatorMutex.run {
        tryMutateOrCancel(mp)
        with(mutex) {
            lock()
            try {
                block()
            } finally {
                try {
                    // Clears the mutator only if it is still this one, so a different mutator that
                    // replaced it is not erased.
                    currentMutator.compareAndSet(mp, null)
                } finally {
                    // The nested finally makes unlock run even if clearing the mutator throws.
                    unlock()
                }
            }
        }
    }
}
