package unnamed

import androidx.compose.foundation.MutatePriority

class MutateWithFlagLambda(
    private val holder: MutatorFlagState,
    private val priority: MutatePriority,
    private val block: suspend Any.() -> Unit,
) {
    suspend operator fun invoke() {
        // isMutating is true only while block runs under the mutex; it is reset when block returns
        // or throws, before a pre-empting mutation takes the mutex.
        holder.mutatorMutex.mutateWith(holder.mutationScope, priority) {
            holder.isMutating.value = true
            try {
                block()
            } finally {
                holder.isMutating.value = false
            }
        }
    }
}
