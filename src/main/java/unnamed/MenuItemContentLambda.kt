/*
 * Emits the slots in a fixed order, leading icon, text, trailing icon, so the caller's row places
 * them in that sequence.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Draws a menu item's leading icon, text and trailing icon, each with
 * its own content color from [colors].
 */
@Composable
fun menuItemContent(
    leadingIcon: @Composable (() -> Unit)?,
    colors: MenuItemColors,
    enabled: Boolean,
    trailingIcon: @Composable (() -> Unit)?,
    rowScope: RowScope,
    text: @Composable () -> Unit,
) {
    // A null leading icon emits nothing and provides no color, so the text becomes the first
    // child.
    if (leadingIcon != null) {
        CompositionLocalProvider(LocalContentColor provides colors.leadingIconColor(enabled)) {
            leadingIcon()
        }
    }
    CompositionLocalProvider(LocalContentColor provides colors.textColor(enabled)) {
        with(rowScope) {
            text()
        }
    }
    // Each provider scopes its color to its own slot alone, so a slot reading LocalContentColor
    // never sees a sibling's color.
    if (trailingIcon != null) {
        CompositionLocalProvider(LocalContentColor provides colors.trailingIconColor(enabled)) {
            trailingIcon()
        }
    }
}
