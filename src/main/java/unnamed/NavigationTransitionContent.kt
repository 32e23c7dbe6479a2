package unnamed

import androidx.compose.material.BottomNavigationTransition
import androidx.compose.material.NavigationRailTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Mode 0 runs the bottom navigation transition, any other mode the navigation rail one. */
@Composable
internal fun NavigationTransitionContent(
    activeColor: Color,
    inactiveColor: Color,
    selected: Boolean,
    content: @Composable (animationProgress: Float) -> Unit,
    mode: Int
) = when (mode) {
    // Every mode but 0, including negative ones, falls through to the rail transition.
    0 -> BottomNavigationTransition(activeColor, inactiveColor, selected, content)
    else -> NavigationRailTransition(activeColor, inactiveColor, selected, content)
}
