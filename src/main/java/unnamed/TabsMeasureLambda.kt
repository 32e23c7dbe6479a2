/*
 * Measures a subcompose layout of tabs. The tab content is subcomposed and measured, and the
 * layout size comes from the tab placeables plus side spacing. Placement is handed to
 * TabsLayoutLambda, which receives the placeables, this scope, the original constraints and the
 * computed size.
 */
package unnamed

import androidx.compose.material.TabRowKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

class TabsMeasureLambda(
    private val spacing: Dp,
    private val tabsContent: @Composable () -> Unit,
    private val itemContent: @Composable () -> Unit,
    private val tabRowState: TabRowState,
    private val selectedIndex: Int,
    private val indicator: @Composable (index: Int) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        return with(scope) {
            val minTabWidth = TabRowKt.a.roundToPx()
            val spacingPx = spacing.roundToPx()
            // Only the minimum width is replaced; the incoming maximums still bound each tab.
            val tabConstraints = constraints.copy(minWidth = minTabWidth)

            val tabMeasurables = subcompose(TabsContentKey.Tabs, tabsContent)
            val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }

            // Example: spacing rounding to 8 px and tabs 100, 120 and 90 px wide, 48, 52 and 48
            // tall give a layout 326 px wide and 52 px high.
            var layoutWidth = spacingPx * 2 // one for each side
            var layoutHeight = 0
            tabPlaceables.forEach {
                layoutWidth += it.width
                layoutHeight = maxOf(layoutHeight, it.height)
            }

            // Width and height reach the placement lambda in fresh IntRef holders, separate from
            // these local variables.
            layout(
                layoutWidth,
                layoutHeight,
                placementBlock = TabsLayoutLambda(
                    spacingPx = spacingPx,
                    tabPlaceables = tabPlaceables,
                    scope = this,
                    itemContent = itemContent,
                    tabRowState = tabRowState,
                    selectedIndex = selectedIndex,
                    constraints = constraints,
                    layoutWidth = Ref.IntRef().apply { element = layoutWidth },
                    layoutHeight = Ref.IntRef().apply { element = layoutHeight },
                    indicator = indicator
                )
            )
        }
    }

}
