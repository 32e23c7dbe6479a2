/*
 * Collects every interaction from the source into an InteractionStateCollector that shares a fresh
 * list, this scope and the optional animator, suspending while collection runs.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.interactionCollectLambda(interactionSource: InteractionSource, elevationAnimator: ElevationAnimator?) {
    val interactions = mutableListOf<Interaction>()
    interactionSource.interactions.collect(InteractionStateCollector(interactions, this, elevationAnimator))
}
