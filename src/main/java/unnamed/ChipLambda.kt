/*
 * Stores every argument of a Material chip call in immutable fields, so the chip can later be
 * emitted by calling this object with no arguments. Inside a composition, invoke hands the fields
 * to Chip by position in declaration order, so any added or reordered constructor parameter must
 * be mirrored in that call.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.Chip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The nullable slots (icons, elevation, border, interaction source) are passed on as they are.
 * This class supplies no defaults.
 */
class ChipLambda(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val label: @Composable () -> Unit,
    private val textStyle: TextStyle,
    private val containerColor: Color,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val shape: Shape,
    private val colors: ChipColors,
    private val elevation: ChipElevation?,
    private val border: BorderStroke?,
    private val minHeight: Dp,
    private val contentPadding: PaddingValues,
    private val interactionSource: MutableInteractionSource?
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so swapping two values of the same type, such as the two
        // icon slots, would still compile.
        Chip(
            modifier,
            onClick,
            enabled,
            label,
            textStyle,
            containerColor,
            leadingIcon,
            trailingIcon,
            shape,
            colors,
            elevation,
            border,
            minHeight,
            contentPadding,
            interactionSource
        )
    }
}
