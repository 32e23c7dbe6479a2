/*
 * Builds the body of a range bar chart as a composable lambda on BoxWithConstraintsScope: a
 * vertically scrolling stack with one row per item, followed by a ruler for the same value range.
 * The rows and the ruler get the same offset and width values, so bars and ruler marks stay
 * horizontally in line.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.RangeItem
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.Transformer
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.rangeBarRow
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.ruler
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

/**
 * Content of the range bar chart: a scrollable column of bars with the ruler below it.
 */
fun rangeBarChartContent(
    scrollState: ScrollState,
    range: ClosedFloatingPointRange<Float>,
    transformer: Transformer,
    items: List<RangeItem>,
    rowHeight: State<Dp>,
    offset: State<Float>,
    width: State<Float>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Margin.s),
    ) {
        // Weight 1 gives this scrolling area whatever height the ruler leaves, so the ruler stays
        // in view at the bottom however many items there are; with an empty list, only the ruler
        // shows.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Margin.s),
        ) {
            // The State values are read inside the composable, so a change in row height, offset
            // or width recomposes the rows.
            items.forEach { item ->
                rangeBarRow(
                    Modifier.fillMaxWidth().height(rowHeight.value),
                    item,
                    range,
                    offset.value,
                    width.value,
                )
            }
        }

        // Only the ruler receives the transformer; the rows get the range, offset and width alone.
        ruler(
            Modifier.fillMaxWidth().height(Size.t),
            range,
            transformer,
            offset.value,
            width.value,
        )
    }
}
