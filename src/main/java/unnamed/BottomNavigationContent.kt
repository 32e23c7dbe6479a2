package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.BottomNavigationHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lays out the bottom navigation items in a full-width row, padded by the given window insets.
 *
 * @param windowInsets insets applied around the row
 * @param content the items of the bottom navigation
 */
@Composable
internal fun BottomNavigationContent(
    windowInsets: WindowInsets,
    content: @Composable RowScope.() -> Unit,
) {
    // Insets are padded before the minimum height is applied, so BottomNavigationHeight applies to
    // the area inside the insets. The total height is therefore the insets plus at least that
    // height. selectableGroup marks the items as one selectable group for accessibility.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(windowInsets)
            .defaultMinSize(minHeight = BottomNavigationHeight)
            .selectableGroup(),
        horizontalArrangement = Arrangement.SpaceBetween,
        content = content
    )
}
