/*
 * Tracks the interactions currently in effect and animates elevation toward the most recent one; a
 * second collector feeds a source's interactions into an IntStateCollector.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InteractionCollector(
    private val interactions: ArrayList<Interaction>,
    private val scope: CoroutineScope,
    private val elevationState: InteractionElevationState
) :
    FlowCollector<Interaction?> {
    override suspend fun emit(value: Interaction?) {
        // Start events are added and end events remove their matching start, so the list holds
        // only the interactions still in effect; null or other types leave it unchanged.
        when (value) {
            is HoverInteraction.Enter -> {
                interactions.add(value)
            }
            is HoverInteraction.Exit -> {
                interactions.remove(value.enter)
            }
            is FocusInteraction.Focus -> {
                interactions.add(value)
            }
            is FocusInteraction.Unfocus -> {
                interactions.remove(value.focus)
            }
            is PressInteraction.Press -> {
                interactions.add(value)
            }
            is PressInteraction.Release -> {
                interactions.remove(value.press)
            }
            is PressInteraction.Cancel -> {
                interactions.remove(value.press)
            }
        }
        // Example: Hover enter, then Press, gives [enter, press]; Release removes press, so the
        // hover enter is passed. An empty list gives null.
        val interaction = interactions.lastOrNull()
        // The animation is launched rather than awaited, so emit returns at once.
        scope.launch { elevationState.animateToInteraction(interaction) }
    }
}

class InteractionCollector2(
    val source: MutableInteractionSource,
    val state: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting suspends this call for as long as the flow keeps emitting.
        source.interactions.collect(IntStateCollector(state, 10))
    }
}
