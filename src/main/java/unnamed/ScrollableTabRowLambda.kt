/*
 * Renders a horizontally scrollable tab row and chooses between the Material 3 and Material
 * implementations by variant. Both branches receive the same selected index, colors, edge padding,
 * indicator, divider and tabs.
 */
package unnamed

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ScrollableTabRowLambda(
    private val selected: Int,
    private val modifier: Modifier,
    private val containerColor: Color,
    private val contentColor: Color,
    private val edgePadding: Dp,
    private val indicator: @Composable (Any?) -> Unit,
    private val divider: @Composable () -> Unit,
    private val tabs: @Composable () -> Unit,
    private val variant: Int
) {

    // Variant 0 uses the Material 3 row, any other the Material row
    @Composable
    operator fun invoke() {
        when (variant) {
            // The indicator takes Any?, so the same lambda can be given to either implementation,
            // whatever type of tab position list that implementation passes.
            0 -> ScrollableTabRow(
                selectedTabIndex = selected,
                modifier = modifier,
                containerColor = containerColor,
                contentColor = contentColor,
                edgePadding = edgePadding,
                indicator = indicator,
                divider = divider,
                tabs = tabs
            )

            else -> androidx.compose.material.ScrollableTabRow(
                selectedTabIndex = selected,
                modifier = modifier,
                backgroundColor = containerColor,
                contentColor = contentColor,
                edgePadding = edgePadding,
                indicator = indicator,
                divider = divider,
                tabs = tabs
            )
        }
    }
}
