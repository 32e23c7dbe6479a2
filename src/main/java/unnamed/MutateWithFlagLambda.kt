package unnamed

import androidx.compose.foundation.MutatePriority

class MutateWithFlagLambda(
    private val holder: MutatorFlagState,
    private val priority: MutatePriority,
    private val block: suspend Any.() -> Unit,
) {
    suspend operator fun invoke() {
        // isMutating is true only while mutateWith runs. The reset happens after that call returns
        // normally.
        holder.isMutating.value = true
        holder.mutatorMutex.mutateWith(holder.mutationScope, priority, block)
        holder.isMutating.value = false
    }
}
