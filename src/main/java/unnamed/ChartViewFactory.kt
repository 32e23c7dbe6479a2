/*
 * Builds or updates an Android view, choosing the branch by kind. Kinds 0, 1 and 2 take a Context
 * and create MPAndroidChart pie, line and bar charts, using value as the colour for text, axes and
 * legends. Kind 3 creates an ImageView that shows the drawable resource value. Any other kind
 * treats the input as an existing ImageView and sets its image. In that case the result is Unit
 * rather than a view. The input must match the kind, or the cast throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.pelrafen.an4.ui.dashboards.common.setColor
import com.pelrafen.an4.ui.utils.theme.Margin
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis

class ChartViewFactory(
    val value: Int,
    val kind: Int,
) : (Any) -> Any {
    /**
     * The return type is Any because the branches return different things: a new view for kinds 0
     * to 3 and Unit for the else branch.
     */
    override fun invoke(input: Any): Any = when (kind) {
        0 -> {
            val context = input as Context
            PieChart(context).apply {
                // In MPAndroidChart the hole radius is a percentage of the pie radius, so 80
                // leaves only a thin ring of slices.
                holeRadius = 80f
                description.isEnabled = false
                setHoleColor(Color.Transparent.toArgb())
                setCenterTextColor(value)
                setEntryLabelColor(value)
                // Slice labels and centre text are both switched off, so category names appear
                // only in the legend below the chart.
                setDrawEntryLabels(false)
                setDrawCenterText(false)
                legend.isWordWrapEnabled = true
                legend.form = Legend.LegendForm.CIRCLE
                legend.orientation = Legend.LegendOrientation.HORIZONTAL
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                legend.textColor = value
                // Adds Margin.m of padding above and below the pie and none at the sides.
                setExtraOffsets(
                    0f,
                    Margin.m.value,
                    0f,
                    Margin.m.value,
                )
            }
        }

        1 -> {
            val context = input as Context
            LineChart(context)
                .apply {
                    description = null // Hide the description
                    // A granularity of 1 keeps x-axis labels at least one unit apart, so no
                    // fractional steps appear when the chart is zoomed.
                    xAxis.granularity = 1f
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    xAxis.axisLineColor = value
                    xAxis.textColor = value
                    xAxis.setColor(value)
                    axisLeft.setColor(value)
                    // The right axis is still drawn but has no labels, so values are labelled only
                    // on the left.
                    axisRight.setDrawLabels(false)
                    legend.textColor = value
                    legend.isWordWrapEnabled = true
                    legend.form = Legend.LegendForm.CIRCLE
                    legend.orientation = Legend.LegendOrientation.HORIZONTAL
                    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                }
        }

        2 -> {
            val context = input as Context
            BarChart(context)
                .apply {
                    description.isEnabled = false
                    xAxis.setColor(value)
                    axisLeft.setColor(value)
                    legend.textColor = value
                    xAxis.granularity = 1f
                    xAxis.isEnabled = true
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    xAxis.setDrawGridLines(false)
                    // The bar chart turns the right axis off entirely, whereas the line chart only
                    // hides its labels.
                    axisRight.isEnabled = false
                    // Tapping a stacked bar highlights the whole bar rather than a single segment.
                    isHighlightFullBarEnabled = true
                }
        }

        3 -> {
            val context = input as Context
            // Here value is used as a drawable resource id, not as a colour.
            ImageView(context).apply { setImageResource(value) }
        }

        else -> {
            val image = input as ImageView
            image.setImageResource(value)
        }
    }
}
