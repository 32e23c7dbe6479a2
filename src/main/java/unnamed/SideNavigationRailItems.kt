package unnamed

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight

import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * Class to define the navigation items for a side bar
 *
 * @param items items for navigation
 * @param selected selected navigation item
 * @param enabled state of navigation item
 *
 */
class SideNavigationRailItems(
    private val items: List<NavTarget>,
    private val selected: NavTarget?,
    private val enabled: Boolean,
) {

    /**
     * Shows the navigation items, in reverse order, centered between two weighted spacers
     *
     */
    @Composable
    fun ColumnScope.Content() {
        // Equal weights on the spacers above and below split the free space evenly, so the items
        // stay vertically centred.
        Spacer(Modifier.weight(1f))
        // Reversed, so the last target in the list is drawn at the top.
        items.reversed().forEach { target ->
            val isSelected = target.route == selected?.route
            // The weight is animated as an Int, e.g. from 500 to 600 when the item becomes
            // selected.
            val labelFontWeight = animateIntAsState(
                if (isSelected) FontWeight.SemiBold.weight
                else FontWeight.Medium.weight
            )
            val modifier = Modifier
                .padding(
                    horizontal = Margin.s,
                    vertical = Margin.ms,
                )
                .alpha(if (!enabled) 0.3f else 1f)

            NavigationRailItem(
                selected = isSelected,
                onClick = remember(target) { NavItemClickAction(target) },
                icon = NavItemIconContent(item = target),
                modifier = modifier,
                enabled = enabled,
                label = NavItemLabelContent(
                    item = target,
                    fontWeight = labelFontWeight
                ),
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
