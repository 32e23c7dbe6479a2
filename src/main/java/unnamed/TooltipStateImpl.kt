package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class TooltipStateImpl(
    initialVisible: Boolean,
    override val isPersistent: Boolean,
    private val mutex: MutatorMutex,
) : TooltipState {
    private val visibleState = mutableStateOf(initialVisible)
    private var pendingContinuation: CancellableContinuation<Unit>? = null

    override val isVisible: Boolean
        get() = visibleState.value

    override val transition: MutableTransitionState<Boolean> = MutableTransitionState(false)

    override suspend fun show(mutatePriority: MutatePriority) {
        val cancellableShow: suspend () -> Unit = {
            // Wait for the tooltip to be dismissed by other means.
            suspendCancellableCoroutine { continuation ->
                visibleState.value = true
                transition.targetState = true
                pendingContinuation = continuation
            }
        }
        // MutatorMutex cancels a running show when another mutate of equal or higher priority
        // starts, so a newer tooltip replaces this one. A tooltip that is not persistent is
        // dismissed after 1500 ms.
        mutex.mutate(mutatePriority) {
            try {
                if (isPersistent) cancellableShow() else withTimeout(1500L) { cancellableShow() }
            } finally {
                // Cleared so that onDispose after show has ended does not cancel a continuation
                // that is already finished.
                pendingContinuation = null
                dismiss()
            }
        }
    }

    override fun dismiss() {
        visibleState.value = false
        transition.targetState = false
    }

    override fun onDispose() {
        // Cancels the pending continuation.
        pendingContinuation?.cancel()
    }
}
