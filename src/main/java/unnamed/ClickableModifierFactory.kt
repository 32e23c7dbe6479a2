/*
 * Turns one set of click settings into a clickable modifier during composition. It takes the
 * indication from the surrounding CompositionLocal and hands enabled, label, role and handler to
 * clickable unchanged.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

internal class ClickableModifierFactory(
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // Node-based indications get no remembered interaction source.
        val interactionSource = if (indication is IndicationNodeFactory) {
            null
        } else {
            // Any other indication gets a source that remember keeps across recompositions, so
            // press and focus state reach it through one stable object.
            remember { MutableInteractionSource() }
        }
        return Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick,
        )
    }
}
