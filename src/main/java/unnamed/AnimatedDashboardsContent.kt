/*
 * Renders each layout item of every dashboard list through the supplied content composable. When
 * expanded, the items wrap across several rows; otherwise they sit in one row that scrolls
 * horizontally.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsState
import com.pelrafen.an4.ui.utils.theme.Margin
import com.google.accompanist.flowlayout.FlowRow
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items

internal class AnimatedDashboardsContent(
    private val dashboardsState: DashboardsState,
    private val content: @Composable (layoutItem: DashboardLayoutViewItem) -> Unit,
) {

    @Composable
    fun AnimatedContentScope.AnimatedDashboardsContent(isExpand: Boolean) {
        if (isExpand) {
            FlowRow(
                mainAxisSpacing = Margin.m,
                crossAxisSpacing = Margin.s,
            ) {
                // Expanded mode composes all items at once, in map iteration order, and skips any
                // entry whose list is null.
                dashboardsState.dashboardListMap.forEach { (_, layoutItems) ->
                    layoutItems?.forEach { layoutItem ->
                        content(layoutItem)
                    }
                }
            }
        } else {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(Margin.m)
            ) {
                // Each map entry adds its own items block, and a null list becomes empty, so the
                // row still shows the other entries' items in order.
                dashboardsState.dashboardListMap.forEach { (_, layoutItems) ->
                    items(layoutItems.orEmpty()) { layoutItem ->
                        content(layoutItem)
                    }
                }
            }
        }
    }
}
