/*
 * Draws the default tab row indicator, placed and sized from the tabPositions entry at the
 * captured index. An index past the list's end throws.
 */
package unnamed

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TabIndicatorContent2(
    private val index: Int,
) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[index]) },
        )
    }
}
