/*
 * Tracks the elevation a component should show for its latest interaction and moves a Dp
 * Animatable toward it. A press, a hover enter and a focus each pick their own elevation, and
 * every other case picks the default. animateToInteraction stores the interaction, animates only
 * when the target changes, and in a finally block records it as the previous interaction that the
 * next animation starts from. snapToTargetElevation recomputes the target from the stored current
 * interaction and jumps there without animating.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.unit.Dp

/**
 * The four elevations are mutable, and a change takes effect on the next animate or snap call,
 * which reads them again.
 */
class InteractionElevationState(
    var defaultElevation: Dp,
    var pressedElevation: Dp,
    var hoveredElevation: Dp,
    var focusedElevation: Dp
) {
    // Previous [Interaction] handled by this elevation
    var previousInteraction: Interaction? = null

    // Current [Interaction] handled by this elevation
    var currentInteraction: Interaction? = null

    // Animatable holding the current elevation
    val elevationAnimatable = Animatable(defaultElevation, Dp.VectorConverter)

    /**
     * Any interaction not listed, such as a release or exit, and none at all map to defaultElevation.
     */
    suspend fun animateToInteraction(interaction: Interaction?) {
        val targetElevation: Dp
        when (interaction) {
            is PressInteraction.Press -> {
                targetElevation = pressedElevation
            }

            is HoverInteraction.Enter -> {
                targetElevation = hoveredElevation
            }

            is FocusInteraction.Focus -> {
                targetElevation = focusedElevation
            }

            else -> {
                targetElevation = defaultElevation
            }
        }
        currentInteraction = interaction
        try {
            // Skipping when the target already matches avoids restarting an animation that is
            // running toward the same value.
            if (elevationAnimatable.targetValue != targetElevation) {
                elevationAnimatable.animateElevation(
                    targetElevation,
                    previousInteraction,
                    interaction
                )
            }
        } finally {
            // Runs even if the animation is cancelled, so the next call passes the interaction
            // just requested as its starting point.
            previousInteraction = interaction
        }
    }

    /**
     * The target is chosen with the same mapping as animateToInteraction, but from the stored
     * currentInteraction.
     */
    suspend fun snapToTargetElevation() {
        val current = currentInteraction
        val targetElevation =
            when (current) {
                is PressInteraction.Press -> {
                    pressedElevation
                }

                is HoverInteraction.Enter -> {
                    hoveredElevation
                }

                is FocusInteraction.Focus -> {
                    focusedElevation
                }

                else -> {
                    defaultElevation
                }
            }
        // Returning early here leaves previousInteraction unchanged.
        if (elevationAnimatable.targetValue == targetElevation) {
            return
        }
        // The finally block brings previousInteraction up to currentInteraction even if snapTo is
        // interrupted.
        try {
            elevationAnimatable.snapTo(targetElevation)
        } finally {
            previousInteraction = currentInteraction
        }
    }
}
