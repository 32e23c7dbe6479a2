/*
 * Draws an assist chip whose style depends on variant: 0 gives the flat material3 AssistChip and
 * any other value gives the ElevatedAssistChip. Every argument is passed unchanged to whichever
 * chip is chosen, so the caller supplies the shape, colors, elevation, border and interaction
 * source instead of relying on either chip's defaults.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ChipBorder
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
@Suppress("FunctionName")
fun AssistChipContent(
    variant: Int,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    shape: Shape,
    colors: ChipColors,
    elevation: ChipElevation,
    border: ChipBorder,
    interactionSource: MutableInteractionSource
) {
    // Only exactly 0 selects the flat chip; negative and larger values all fall through to the
    // elevated one.
    if (variant == 0) {
        androidx.compose.material3.AssistChip(
            onClick = onClick,
            label = label,
            modifier = modifier,
            enabled = enabled,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            interactionSource = interactionSource
        )
    } else {
        // The same colors and elevation values reach the elevated chip, so they must suit its look
        // as well.
        androidx.compose.material3.ElevatedAssistChip(
            onClick = onClick,
            label = label,
            modifier = modifier,
            enabled = enabled,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            interactionSource = interactionSource
        )
    }
}
