/*
 * Tooltip state driven by a MutableTransitionState. show runs through the shared MutatorMutex at
 * the given priority. Its show block sets the target state to true and then stays suspended until
 * its continuation is resumed or cancelled. dismiss only sets the target to false, and onDispose
 * cancels any show that is still suspended.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

@OptIn(ExperimentalMaterial3Api::class)
class PlainTooltipState(isVisible: Boolean, override val isPersistent: Boolean, mutatorMutex: MutatorMutex) : TooltipState {

    val transitionState = MutableTransitionState(isVisible)

    val mutatorMutex: MutatorMutex

    /**
     * Continuation of the show block that is currently suspended. It stays null until show runs,
     * and onDispose cancels it.
     */
    var dismissContinuation: CancellableContinuation<Unit>? = null

    override fun dismiss() {
        transitionState.targetState = false
    }

    override fun onDispose() {
        dismissContinuation?.cancel()
    }

    override suspend fun show(mutatePriority: MutatePriority) {
        val showAction: suspend () -> Unit = {
            suspendCancellableCoroutine { continuation ->
                transitionState.targetState = true
                // The continuation is kept so that code outside the show block, such as onDispose,
                // can end the suspended show.
                dismissContinuation = continuation
            }
        }

        val mutateAction = TooltipMutateAction(this, showAction, mutatePriority)

        // MutatorMutex cancels a running mutation of equal or lower priority. A new show therefore
        // ends an earlier one, unless the earlier one has higher priority, in which case this call
        // is cancelled instead.
        mutatorMutex.mutate(mutatePriority, mutateAction)
    }

    /**
     * This stays true while the tooltip is shown or animating out. For example, after dismiss
     * targetState is false, but currentState remains true until the transition finishes.
     */
    override val isVisible: Boolean
        get() = transitionState.currentState || transitionState.targetState

    override val transition: MutableTransitionState<Boolean>
        get() = transitionState


    init {
        this.mutatorMutex = mutatorMutex
    }

}
