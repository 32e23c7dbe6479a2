/*
 * Fills an MPAndroidChart LineChart from a list of curves. Each curve becomes one styled
 * LineDataSet, and the sets are wrapped in one LineData. The chart then gets the data, an axis
 * formatter built from the same curves, a legend only when there are several curves, and a 500 ms
 * X animation before it redraws.
 */
package unnamed

import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.dashboards.common.Curve
import com.pelrafen.an4.ui.utils.Colorify
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.colorInt
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class CurveChartUpdater(
    private val textColor: Int,
    val curves : List<Curve>,
    val filled: Boolean
) : (LineChart) -> Unit {

    override fun invoke(chart: LineChart) {
        val lineDataSet = curves.map { curve ->
            val values = curve.points
                .mapIndexed { index, point ->
                    BarEntry(index.toFloat(), point.y, point.x)
                }

            // When colorInt() returns -1, the colour is derived from the legend's hash, so equal
            // legends always get the same colour.
            val color = if (curve.color.colorInt() != -1) {
                curve.color.colorInt()
            } else {
                Colorify.getColor(chart.context, curve.legend.hashCode(), 1f, 0.8f)
            }

            LineDataSet(
                /* yVals = */ values,
                /* label = */ curve.legend
            ).apply {
                this.color = color
                this.valueTextColor = textColor
                this.lineWidth = if (filled)
                    1.dp.value
                else
                    Margin.t.value
                this.setDrawFilled(filled)
                this.fillColor = this.color
                // A fill alpha of 64 out of 255 makes the filled area about a quarter opaque.
                this.fillAlpha = 64
                this.setDrawCircles(false)
                this.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            }
        }

        val lineData = LineData(
            lineDataSet
                .toList()
        ).apply {
            // With textColor -1 the chart-wide value colour is left alone, but each data set above
            // still got textColor.
            if (textColor != -1) setValueTextColor(textColor)
        }

        chart.run {
            legend.isEnabled = curves.size > 1
            data = lineData
            xAxis.valueFormatter = PointAxisFormatter(curves)
            animateX(500)
            invalidate()
        }
    }

}
