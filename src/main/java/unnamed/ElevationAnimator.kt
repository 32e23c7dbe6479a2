/*
 * Animates an elevation in response to user interactions. Each interaction maps to one of four dp
 * targets, and an Animatable moves toward that target. animateToInteraction animates and remembers
 * both the latest and the previous interaction. snapElevation jumps straight to the latest one's
 * target. previousInteraction is the starting point of the next animation, so it is updated even
 * when an animation throws.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.animateElevation
import androidx.compose.ui.unit.Dp

private class ElevationAnimator(
    defaultElevation: Float,
    pressedElevation: Float,
    hoveredElevation: Float,
    focusedElevation: Float
) {
    /**
     * Starts at the default elevation. targetValue is compared before each move, so a call whose
     * target is unchanged starts no animation.
     */
    private val animatable = Animatable(Dp(defaultElevation), Dp.VectorConverter)
    private val defaultElevation = Dp(defaultElevation)
    private val pressedElevation = Dp(pressedElevation)
    private val hoveredElevation = Dp(hoveredElevation)
    private val focusedElevation = Dp(focusedElevation)

    private var previousInteraction: Interaction? = null
    private var currentInteraction: Interaction? = null

    suspend fun animateToInteraction(interaction: Interaction?) {
        // Press, hover-enter and focus map to their own elevations. Anything else, including null
        // or a release, maps to the default.
        val target = when (interaction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }
        currentInteraction = interaction
        try {
            if (animatable.targetValue != target) {
                animatable.animateElevation(
                    from = previousInteraction,
                    to = interaction,
                    target = target
                )
            }

            previousInteraction = interaction
        } catch (throwable: Throwable) {
            // Recorded before rethrowing, for example when the animation is cancelled, so the next
            // call starts from this interaction.
            previousInteraction = interaction
            throw throwable
        }
    }

    suspend fun snapElevation() {
        // Reads the interaction saved by the last animateToInteraction call. Before any such call
        // it is null, which gives the default.
        val target = when (currentInteraction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }
        if (animatable.targetValue != target) {
            try {
                animatable.snapTo(target)
            } catch (throwable: Throwable) {
                previousInteraction = currentInteraction
                throw throwable
            }
            previousInteraction = currentInteraction
        }
    }
}
