/*
 * Adapts a block written for StateCoroutineScope so it can run as a CoroutineScope extension. Each
 * run wraps the state and the caller's coroutine context in a new scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateCollectingCoroutine(
    private val block: suspend StateCoroutineScope.() -> Unit,
    private val state: MutableState<*>
) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        block.invoke(StateCoroutineScope(state, scope.coroutineContext))
    }

}
