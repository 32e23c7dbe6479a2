/*
 * Runs the stored block as a receiver on a StateCoroutineScope built from the state and the
 * coroutine context of the scope it is given.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScopedStateLauncher(
    private val block: suspend StateCoroutineScope.() -> Unit,
    private val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block(StateCoroutineScope(state, scope.coroutineContext))
    }
}
