/*
 * Builds a toggleable Modifier from the captured checked, enabled, role and callback values, using
 * the LocalIndication from the composition. The existing comment explains when an interaction
 * source is remembered.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ToggleableModifierLambda(private val checked: Boolean,
                               private val enabled: Boolean,
                               private val role: Role?,
                               private val onCheckedChange: (Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Read during composition, so the result follows the nearest provided indication.
        val localIndication = LocalIndication.current
        // An interaction source is only remembered when the indication is not a node factory
        val interactionSource: MutableInteractionSource? = if (localIndication is IndicationNodeFactory) {
            // With a node factory, toggleable receives null and handles interaction state itself.
            null
        } else {
            // remember keeps the same source across recompositions, so press and focus state
            // persist.
            remember {
                MutableInteractionSource()
            }
        }
        // The result starts from a fresh Modifier, and onCheckedChange gets the new checked value
        // on each toggle.
        return Modifier.toggleable(
            checked,
            interactionSource,
            localIndication,
            enabled,
            role,
            onCheckedChange
        )
    }
}
