/*
 * Forwards each interaction, which may be null, to the elevation animator.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

suspend fun InteractionHandleLambda(
    interactionAnimator: ElevationAnimator,
    interaction: Interaction?
) {
    interactionAnimator.animateToInteraction(interaction)
}
