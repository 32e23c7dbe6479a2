/*
 * Measures and places a scrollable row of tabs from three content slots: the tabs, content
 * spanning the whole row, and content sized to the selected tab. Every tab gets the same height,
 * the tallest tab's max intrinsic height, and a width no smaller than the minimum tab width. The
 * tab positions are handed to the holder during measuring, and the indicator state receives the
 * same positions inside the placement block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.HorizontalTextPadding
import androidx.compose.material3.TabPosition
import androidx.compose.material3.a
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ScrollableTabMeasurePolicy(
    private val startPadding: Dp,
    private val tabPositionsHolder: TabPositionsHolder,
    private val selectedIndex: Int,
    private val indicatorOffsets: TabIndicatorState
) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Slot order is fixed: 0 holds the tabs, 1 the row-wide content, 2 the selected-tab
        // content; fewer than three slots throws.
        val tabMeasurables = measurables[0]
        val scrollableTabRowPadding = measurables[1]
        val divider = measurables[2]

        val startOffset = startPadding.roundToPx()
        val tabs = tabMeasurables.size

        // `a` is the minimum width of a scrollable tab
        val minTabWidth = a.roundToPx()
        // The tallest tab's intrinsic height is taken first so all tabs can then be measured with
        // that exact height.
        var layoutHeight = 0
        tabMeasurables.forEach { tabMeasurable ->
            layoutHeight = maxOf(layoutHeight, tabMeasurable.maxIntrinsicHeight(Constraints.Infinity))
        }

        // Edge padding on both sides; the tab widths are added below
        var layoutWidth = startOffset * 2

        // The incoming max width is kept, while the min width forces each tab to at least the
        // minimum tab width.
        val tabConstraints = constraints.copy(
            minWidth = minTabWidth, minHeight = layoutHeight, maxHeight = layoutHeight
        )

        var left = startPadding
        val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }

        val tabPositions = ArrayList<TabPosition>(tabs)
        for (index in 0 until tabs) {
            val width = maxOf(a, tabPlaceables[index].width.toDp())
            // Widths are added in rounded pixels per tab: with a start padding of 16px and tabs of
            // 100px and 120px, layoutWidth ends at 252.
            layoutWidth += width.roundToPx()
            // The content width is the tab width minus the text padding on both sides, but never
            // less than 24dp.
            val contentWidth = maxOf(width - HorizontalTextPadding * 2, 24.dp)
            val position = TabPosition(left, width, contentWidth)
            left += width
            tabPositions.add(position)
        }
        // Positions are published during measuring, before any placement, so the holder sees this
        // pass's layout.
        tabPositionsHolder.setTabPositions(tabPositions)

        val scrollableTabRowPaddingPlaceables = scrollableTabRowPadding.map {
            // This content is forced to exactly the full row width, edge padding included, with
            // free height.
            it.measure(constraints.copy(minWidth = layoutWidth, maxWidth = layoutWidth, minHeight = 0))
        }
        val dividerPlaceables = divider.map {
            it.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = tabPositions[selectedIndex].width.roundToPx(),
                    minHeight = 0,
                    maxHeight = layoutHeight
                )
            )
        }

        return layout(layoutWidth, layoutHeight) {
            // left is reset because the measuring loop moved it past the last tab.
            left = startPadding
            tabPlaceables.forEachIndexed { index, placeable ->
                placeable.placeRelative(left.roundToPx(), 0)
                left += tabPositions[index].width
            }

            scrollableTabRowPaddingPlaceables.forEach { placeable ->
                placeable.placeRelative(0, layoutHeight - placeable.height)
            }

            // Center under the selected tab
            dividerPlaceables.forEach { placeable ->
                val relativeOffset =
                    maxOf(0, (tabPositions[selectedIndex].width.roundToPx() - placeable.width) / 2)
                // The offset is counted from the row's left edge: a 120px selected tab and an 80px
                // placeable give 20, and a wider placeable is clamped to 0.
                placeable.placeRelative(relativeOffset, layoutHeight - placeable.height)
            }

            // Runs inside the placement block, after all children are placed, with the start
            // offset in pixels.
            indicatorOffsets.onLaidOut(this@measure, startOffset, tabPositions, selectedIndex)
        }
    }
}
