/*
 * Suspends while collecting the source's interaction flow, handing each emission to an
 * InteractionsCollector bound to the shared snapshot list until the collecting coroutine is
 * cancelled.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

class InteractionCollector5(
    val interactionSource: InteractionSource,
    val interactions: SnapshotStateList<Interaction?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val flow = interactionSource.interactions
        flow.collect(InteractionsCollector(interactions))
    }
}
