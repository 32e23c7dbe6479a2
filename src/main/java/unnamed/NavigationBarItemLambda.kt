/*
 * Captures every argument of an expressive Material 3 navigation bar item when it is built, and
 * emits that item with the same values each time it is invoked from composition. Because the
 * values are fixed at construction, changing the selection, colors or handlers means creating a
 * new instance. The item API is experimental, so invoke must opt in to it.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.ExpressiveNavigationBarItem
import androidx.compose.material3.NavigationItemColors
import androidx.compose.material3.NavigationItemIconPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class NavigationBarItemLambda(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: @Composable () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: @Composable () -> Unit,
    private val badge: @Composable () -> Unit,
    private val iconPosition: NavigationItemIconPosition,
    private val colors: NavigationItemColors,
    private val interactionSource: MutableInteractionSource,
) {
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    operator fun invoke() {
        ExpressiveNavigationBarItem(
            selected = selected,
            onClick = onClick,
            icon = icon,
            modifier = modifier,
            enabled = enabled,
            label = label,
            badge = badge,
            iconPosition = iconPosition,
            colors = colors,
            interactionSource = interactionSource,
        )
    }
}
