/*
 * Renders one tab and picks the Compose implementation by variant. The four choices are a Material
 * 3 leading-icon tab, a Material leading-icon tab, a Material 3 standard tab and a Material
 * standard tab. Every branch forwards the same selection, click handler, content, enabled flag,
 * interaction source and both content colors, so callers can switch between variants without
 * changing arguments.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LeadingIconTab
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class LeadingTabLambda(
    private val variant: Int,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val text: @Composable () -> Unit,
    private val icon: @Composable () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val selectedColor: Color,
    private val unselectedColor: Color
) {

    // Variants 0 and 2 use Material 3 tabs, variants 1 and 3 use Material tabs
    @Composable
    operator fun invoke() {
        // Any variant other than 0, 1 or 2, including negative values, reaches the Material Tab.
        when (variant) {
            // A leading-icon tab places the icon beside the text instead of above it.
            0 -> LeadingIconTab(
                selected = selected,
                onClick = onClick,
                text = text,
                icon = icon,
                modifier = modifier,
                enabled = enabled,
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
                interactionSource = interactionSource
            )

            // The fully qualified name is needed because the unqualified LeadingIconTab is
            // imported from material3.
            1 -> androidx.compose.material.LeadingIconTab(
                selected = selected,
                onClick = onClick,
                text = text,
                icon = icon,
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor
            )

            // A standard tab stacks the icon above the text.
            2 -> Tab(
                selected = selected,
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                text = text,
                icon = icon,
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
                interactionSource = interactionSource
            )

            else -> androidx.compose.material.Tab(
                selected = selected,
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                text = text,
                icon = icon,
                interactionSource = interactionSource,
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor
            )
        }
    }
}
