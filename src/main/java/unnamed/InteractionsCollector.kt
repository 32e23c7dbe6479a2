/*
 * Streams every interaction from a source into a collector that holds a fresh list, the scope and
 * an elevation-state sink. Collection suspends until the flow ends.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope

internal class InteractionsCollector(
    private val interactionSource: InteractionSource,
    private val sink: InteractionElevationState
) {
    public suspend fun collectInteractions(scope: CoroutineScope) {
        val interactions = mutableListOf<Interaction>()
        val collector = InteractionCollector(interactions, scope, sink)
        this.interactionSource.interactions.collect(collector)
    }
}
