/*
 * Builds a tri-state toggleable modifier from the captured state, enabled flag, role and click
 * handler, using the indication that the current composition provides.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

internal class TriStateToggleableModifierLambda(
    private val state: ToggleableState,
    private val enabled: Boolean,
    private val role: Role?,
    private val onClick: () -> Unit,
) {

    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // Reading LocalIndication here ties the result to whatever indication the surrounding
        // composition provides.
        val indication = LocalIndication.current
        // Only create a new interaction source if the provided [indication] is not a
        // [IndicationNodeFactory].
        val interactionSource = if (indication is IndicationNodeFactory) {
            null
        } else {
            // remember keeps the same interaction source across recompositions, so the press state
            // seen by the indication is not reset each time.
            remember { MutableInteractionSource() }
        }
        // Passing the indication together with the interaction source lets the indication react to
        // the presses the toggleable reports.
        return Modifier.triStateToggleable(
            state = state,
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick
        )
    }
}
