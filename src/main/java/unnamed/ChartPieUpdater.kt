/*
 * Acts as one callback whose behavior is picked by mode: 0 fills a pie chart from a curve and
 * redraws it, 1 adds or removes an index in a selection list, and any other mode builds an
 * equality filter clause from one table cell. source and argument change meaning with the mode, so
 * the creator must pair them with the right mode.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.toArgb
import com.pelrafen.an3.model.cloud.dashboards.Clause
import com.pelrafen.an4.ui.dashboards.common.Curve
import com.pelrafen.an4.ui.dashboards.common.ChartPieValueFormatter
import com.pelrafen.an4.ui.dashboards.common.pieColors
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import timber.log.Timber

class ChartPieUpdater(
    private val source: Any,
    private val argument: Int,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The result is Unit for mode 0, the Boolean from add or remove for mode 1, and a Clause
        // otherwise, so callers must know the mode to use it.
        return when (mode) {
            0 -> {
                val pieChart = p1 as PieChart
                // Only points with y above zero become slices, because a zero or negative slice
                // has no area; y becomes each slice's value.
                val values: List<PieEntry> = (source as Curve).points
                    .filter { it.y > 0 }
                    .map { PieEntry(it.y, it.x) }
                    .toList()

                val dataSet = PieDataSet(values, "")
                // The colors are shuffled on every call, so the same data can get different slice
                // colors on each redraw.
                dataSet.colors = pieColors.map { it.toArgb() }.shuffled()
                dataSet.sliceSpace = 2f
                dataSet.setDrawValues(true)
                dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                // In this mode argument is an ARGB color, used for both the value text and the
                // lines leading to labels outside the slices.
                dataSet.valueTextColor = argument
                dataSet.valueLineColor = argument
                dataSet.valueFormatter = ChartPieValueFormatter()
                dataSet.valueLinePart1Length = 0.2f
                val pieData = PieData(dataSet)
                pieData.setValueTextSize(12f)
                pieChart.data = pieData
                // Setting data alone does not repaint the chart; invalidate requests the redraw.
                pieChart.invalidate()
            }

            1 -> {
                val isSelected = p1 as Boolean
                val indices = source as SnapshotStateList<Int>

                when (isSelected) {
                    // add appends even if the index is already present, and remove drops only the
                    // first match, so selecting twice leaves one copy after a single deselect.
                    true -> indices.add(argument)
                    false -> indices.remove(argument)
                }
            }

            else -> {
                val fieldName = p1 as String
                val state = source as TableState

                // indexOf gives -1 for an unknown field, which makes row[index] throw and lands in
                // the catch, giving a clause with only the field.
                val index = state.keyRowNames.indexOf(fieldName)
                try {
                    // argument is a 1-based row number: with keyRowNames [city, year], fieldName
                    // year and argument 1, the value comes from rows[0][1]; argument 0 or past the
                    // end throws into the catch.
                    val row = state.rows[argument - 1]
                    // A null cell becomes an empty string rather than failing.
                    val cellValue = row[index].orEmpty()

                    Clause(field = fieldName, op = "eq", value = listOf(cellValue))
                } catch (e: Exception) {
                    Timber.e(e, "error when put dependent value")
                    Clause(field = fieldName)
                }
            }
        }
    }
}
