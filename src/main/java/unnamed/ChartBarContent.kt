/*
 * Hosts a BarChart view inside Compose: the factory builds and styles the chart, and the update
 * lambda turns the groups into stacked bar entries and redraws. Both lambdas are remembered, so
 * Compose receives the same instances until one of their keys changes.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

class ChartBarContent(
	val selectedIndex: Int,
	val selectedFraction: Float,
	val groups: List<List<Float?>>,
	val chartColor: Int
) {

	@Composable
	fun invoke(p1: BoxWithConstraintsScope) {
		val factory = remember(selectedIndex) {
			{ context: Context ->
				BarChart(context).apply {
					setScaleEnabled(false)
					description.isEnabled = false
					// Both axis formatters show one decimal digit, though both vertical axes are
					// then hidden.
					axisLeft.valueFormatter = DefaultAxisValueFormatter(1)
					axisLeft.labelCount = 0
					axisLeft.isEnabled = false
					axisRight.valueFormatter = DefaultAxisValueFormatter(1)
					axisRight.isEnabled = false
					xAxis.position = XAxis.XAxisPosition.BOTTOM
					xAxis.isEnabled = true
				}
			}
		}
		// Each group becomes one stacked bar at x equal to its index, with nulls counted as 0; for
		// example, the group [2, null, 3] at index 1 gives a bar at x 1 with segments 2, 0 and 3.
		val update = remember(
			selectedFraction,
			p1,
			groups,
			chartColor,
			selectedIndex
		) {
			{ chart: BarChart ->
				val entries = groups.mapIndexed { index, values ->
					BarEntry(index.toFloat(), values.map { it ?: 0f }.toFloatArray())
				}
				// One data set with an empty label and a single colour for every segment.
				chart.data = BarData(BarDataSet(entries, "").apply { color = chartColor })
				// Requests a redraw so the newly assigned data is shown.
				chart.invalidate()
			}
		}
		AndroidView(
			factory = factory,
			modifier = Modifier.fillMaxSize(),
			update = update
		)
	}
}
