/*
 * Builds MPAndroidChart bar data from a list of curves and applies it to a chart, with one data
 * set per curve and each point's index as its x position. Several curves are grouped side by side
 * and get a legend. A single curve gets neither, and its bars sit at whole-number x positions.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import com.pelrafen.an4.ui.dashboards.common.ChartBarAxisFormatter
import com.pelrafen.an4.ui.dashboards.common.Curve
import com.pelrafen.an4.utils.colorInt
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

class BarChartConfigurer(
    private val constraints: BoxWithConstraintsScope,
    private val widthFraction: Float,
    private val curves: List<Curve>,
    private val valueTextColor: Int,
    private val defaultColor: Int
) : (BarChart) -> Unit {

    override fun invoke(chart: BarChart) {
        val width = constraints.maxWidth.value * widthFraction
        val dataSets = curves.map { curve ->
            val values = curve.points.mapIndexed { index, point ->
                BarEntry(index.toFloat(), point.y, point.x)
            }
            // This runs once per curve, so the last curve's point count sets the axis label count.
            chart.xAxis.setLabelCount(curve.points.size)
            // A colorInt result of -1 is treated as unset and falls back to defaultColor.
            val color = curve.color.colorInt().takeIf { it != -1 }
                ?: defaultColor
            BarDataSet(values, curve.legend).apply {
                this.color = color
                setDrawIcons(false)
                setDrawValues(true)
            }
        }
        val chartData = BarData(dataSets)
        chartData.barWidth = 0.4f
        chartData.setDrawValues(true)
        if (valueTextColor != -1) {
            chartData.setValueTextColor(valueTextColor)
        }
        chart.xAxis.valueFormatter = ChartBarAxisFormatter(
            width,
            dataSets.firstOrNull()?.valueTextSize ?: 1f,
            curves
        )
        chart.legend.isEnabled = curves.size > 1
        chart.data = chartData
        // With bar width 0.4, bar space 0.02 and group space 0.1, two curves make groups (0.4 +
        // 0.02) * 2 + 0.1 = 0.94 x-units wide.
        if (curves.size > 1) {
            chart.groupBars(0F, 0.1F, 0.02f)
        }
        chart.invalidate()
    }
}
