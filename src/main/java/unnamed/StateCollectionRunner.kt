/*
 * Builds a StateCoroutineScope from the mutable state and the current coroutine context, then runs
 * the block in that scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.StateCollectionRunner(block: suspend StateCoroutineScope.() -> Unit, state: MutableState<*>) {
                    val scope = StateCoroutineScope(state, coroutineContext)
                    block(scope)
                }
