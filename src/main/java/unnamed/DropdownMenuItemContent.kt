/*
 * Lays out a dropdown menu item's main content in a top-start aligned box that takes the row's
 * remaining width.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.c
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.DropdownMenuItemContent(
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    content: @Composable () -> Unit
) {
    // Weight 1f gives the box the width the icons leave free; each side gets padding c only when
    // that side's icon is non-null, otherwise 0.dp.
    Box(
        modifier = Modifier
            .weight(1f)
            .padding(
                start = if (leadingIcon != null) c else 0.dp,
                end = if (trailingIcon != null) c else 0.dp,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
