/*
 * Runs content with a ScopeDisposer built from the given state and this scope's coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.stateScopeLauncher(
    state: MutableState<T>,
    content: suspend ScopeDisposer<T>.() -> Unit,
) {
    content(ScopeDisposer(state, this.coroutineContext))
}
