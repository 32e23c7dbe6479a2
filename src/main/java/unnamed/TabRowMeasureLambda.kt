/*
 * Returns the placement block for a tab row's subcomposed layout. It places the tabs side by side
 * from an initial offset and records a TabPosition for each. It then measures the divider and
 * places it along the bottom, places the indicator over the whole row, and finally passes the
 * positions to the layout state.
 */
package unnamed

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed

private fun TabRowMeasureLambda(
    selectedTabDelta: Int,
    mutableTabPlaceables: List<Placeable>,
    scope: SubcomposeMeasureScope,
    divider: @Composable () -> Unit,
    indicator: TabLayoutState,
    selectedIndex: Int,
    tabContentWidths: List<Dp>,
    constraints: Constraints,
    dividerWidth: Int,
    height: Int,
    indicator1: @Composable (List<TabPosition>) -> Unit
): Placeable.PlacementScope.() -> Unit {
    return {
                // Place tabs
                var left = selectedTabDelta

                val tabPositions: MutableList<TabPosition> = mutableListOf()

                // For example, with selectedTabDelta 0 and tab widths 100 and 120, the tabs go at
                // x 0 and x 100, and left ends at 220. Positions are converted to dp through the
                // scope's density.
                mutableTabPlaceables.fastForEachIndexed { tabIndex, placeable ->
                    placeable.placeRelative(left, 0)
                    tabPositions += TabPosition(
                        left = with(scope) { left.toDp() },
                        width = with(scope) { placeable.width.toDp() },
                        contentWidth = tabContentWidths[tabIndex]
                    )
                    left += placeable.width
                }

                // Measure and place divider
                scope.subcompose(SlotId.Divider, divider)
                    .fastForEach {
                        val placeable = it.measure(
                            constraints.copy(
                                minWidth = dividerWidth,
                                maxWidth = dividerWidth,
                                minHeight = 0
                            )
                        )
                        // This bottom-aligns the divider: with a height of 48 and a divider height
                        // of 1, it sits at y 47.
                        placeable.placeRelative(0, height - placeable.height)
                    }

                // Measure and place indicator
                scope.subcompose(SlotId.Indicator) {
                    indicator1(tabPositions)
                }.fastForEach {
                    it.measure(Constraints.fixed(dividerWidth, height)).placeRelative(0, 0)
                }

                indicator.layoutIndicator(
                    scope,
                    selectedTabDelta,
                    tabPositions,
                    selectedIndex
                )
            }
}
