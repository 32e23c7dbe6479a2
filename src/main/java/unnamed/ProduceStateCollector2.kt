/*
 * Copies each value a Flow emits into a produceState value, so only the latest emission is kept.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

internal class ProduceStateCollector2<T>(
    private val context: CoroutineContext,
    private val producedState: Flow<T>,
) {
    suspend operator fun ProduceStateScope<T>.invoke() {
        // withContext is skipped when no context is given, so collection stays on the producer's
        // own coroutine.
        if (context == EmptyCoroutineContext) {
            producedState.collect { value = it }
        } else withContext(context) {
            producedState.collect { value = it }
        }
    }
}
