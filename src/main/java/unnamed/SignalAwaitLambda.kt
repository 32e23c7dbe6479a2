/*
 * Marks the tooltip visible, then suspends until something resumes the continuation it stores on
 * owner.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

internal class SignalAwaitLambda(
    private val owner: TooltipShowState,
) {

    suspend operator fun invoke() = suspendCancellableCoroutine<Unit> { continuation ->
        owner.visibleState.value = true
        owner.pendingContinuation = continuation
    }
}
