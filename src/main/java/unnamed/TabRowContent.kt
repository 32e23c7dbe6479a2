/*
 * Lays out tabs across the full width with a SubcomposeLayout whose measure policy is built from
 * the three composable slots.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

class TabRowContent(
    val tabs: @Composable () -> Unit,
    val indicator: @Composable () -> Unit,
    val tabContent: @Composable (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SubcomposeLayout(
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = remember(tabs, indicator, tabContent) {
                TextStyleContent(
                    tabs,
                    indicator,
                    tabContent,
                    8,
                )
            }
        )
    }
}
