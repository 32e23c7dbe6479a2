/*
 * A coroutine body that sets the given Boolean Compose state to false when it runs; the scope is
 * unused.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ResetFlagCoroutine(private val state: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.value = false
    }
}
