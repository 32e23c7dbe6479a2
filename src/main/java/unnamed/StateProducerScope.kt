/*
 * Lets a produceState-style producer write into the given MutableState, to which it delegates its
 * value accessors, while running in the supplied coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

// ProduceStateScope backed by a MutableState.
class StateProducerScope<T>(
    val state: MutableState<T>,
    override val coroutineContext: CoroutineContext,
) : ProduceStateScope<T>, MutableState<T> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            // Suspends until cancelled; never resumed otherwise.
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            // Runs on the way out of the wait, which, since the wait is never resumed, happens
            // only on cancellation.
            onDispose()
        }
    }
}
