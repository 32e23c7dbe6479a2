/*
 * Renders one drop-down menu item by passing the same six arguments to one of two library
 * composables, chosen by v.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.DropdownMenuItemContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DropdownMenuItemLambda(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    content: @Composable (RowScope.() -> Unit),
    v: Int
) {
    // A v of 0 picks the public DropdownMenuItem. Any other value, negative included, picks
    // DropdownMenuItemContent, which is reached through the suppressed visibility checks at the
    // top of the file. Since both branches get identical arguments, v alone decides which
    // composable runs.
    when(v) {
        0 -> DropdownMenuItem(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = content
        )
        else -> DropdownMenuItemContent(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = content
        )
    }

}
