/*
 * Runs the wrapped action only if the owner's lifecycle is at least the given state; otherwise
 * does nothing.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleAwareAction(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (owner.lifecycle.currentState.isAtLeast(minState)) action()
    }
}
