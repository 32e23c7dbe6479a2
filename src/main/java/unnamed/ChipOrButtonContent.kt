/*
 * Renders one clickable control from a shared set of parameters: an elevated suggestion chip, a
 * flat suggestion chip or a Material button, chosen by isChip and isElevated. Chip styling and
 * button styling arrive as separate parameters, and each branch uses only its own set, except
 * chipBorder, which the button also receives. The caller must therefore supply the colors that
 * match the chosen branch.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Button
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.ElevatedSuggestionChip
import androidx.compose.material3.SuggestionChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun ChipOrButtonContent(
	isChip: Boolean, isElevated: Boolean,
	onClick: () -> Unit,
	modifier: Modifier,
	enabled: Boolean,
	interactionSource: MutableInteractionSource,
	chipShape: Shape,
	buttonShape: Shape,
	chipBorder: BorderStroke?,
	buttonPadding: PaddingValues,
	chipElevation: ChipElevation?,
	buttonElevation: ButtonElevation?,
	chipColors: ChipColors?,
	buttonColors: ButtonColors?,
	icon: @Composable (() -> Unit)?,
	content: @Composable () -> Unit,
) = when {
	// isElevated is checked only when isChip is true. Each branch asserts its colors with !!:
	// chipColors for both chips and buttonColors for the button. A null value there throws a
	// NullPointerException.
	isChip && isElevated -> ElevatedSuggestionChip(
		onClick = onClick, modifier = modifier, enabled = enabled, label = content,
		shape = chipShape, colors = chipColors!!, elevation = chipElevation,
		border = chipBorder, interactionSource = interactionSource,
		icon = icon,
	)
	// In the chip branches, content becomes the chip label. In the button branch, it is wrapped in
	// a lambda so that it fits the button's RowScope content slot. icon is passed only to the
	// chips, and buttonPadding only to the button.
	isChip -> SuggestionChip(
		onClick = onClick, modifier = modifier, enabled = enabled, label = content,
		shape = chipShape, colors = chipColors!!, elevation = chipElevation,
		border = chipBorder, interactionSource = interactionSource,
		icon = icon,
	)
	else -> Button(
		onClick = onClick, modifier = modifier, enabled = enabled,
		shape = buttonShape, colors = buttonColors!!, elevation = buttonElevation,
		border = chipBorder,
		contentPadding = buttonPadding, interactionSource = interactionSource,
		content = { content() },
	)
}
