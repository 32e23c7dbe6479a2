package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class InteractionCollector(
    val source: MutableInteractionSource,
    val state: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting the source's interactions into the int state through
        // IntStateCollector.
        source.interactions.collect(IntStateCollector(state, 10))
    }
}
