/*
 * Tracks the hover, focus and press interactions that are still active as they arrive from a flow.
 * After each event it launches a coroutine with the newest active interaction, or null, and an
 * InteractionHandleLambda built from it and the ElevationAnimator. emit changes the list it was
 * given in place.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InteractionStateCollector(
    private val interactions: MutableList<Interaction>,
    private val scope: CoroutineScope,
    private val state: ElevationAnimator
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Each end event removes the start object it refers to, so a release removes exactly the
        // press it ends. Other interaction types leave the list unchanged.
        when (value) {
            is HoverInteraction.Enter -> interactions.add(value)
            is HoverInteraction.Exit -> interactions.remove(value.enter)
            is FocusInteraction.Focus -> interactions.add(value)
            is FocusInteraction.Unfocus -> interactions.remove(value.focus)
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
        }

        // The last element is the most recently added interaction that is still active. An empty
        // list gives null.
        val lastInteraction = interactions.lastOrNull()
        scope.launch { InteractionHandleLambda(state, lastInteraction) }
    }
}
