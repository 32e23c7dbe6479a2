/*
 * Suspend block that hands each interaction emitted by the source to an InteractionListCollector
 * built around the list.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the interactions of [interactionSource] into [interactionList].
 */
class InteractionCollector4(
    private val interactionSource: MutableInteractionSource,
    private val interactionList: SnapshotStateList<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here until the flow ends or the coroutine is cancelled.
        interactionSource.interactions.collect(InteractionListCollector(interactionList))
    }
}
