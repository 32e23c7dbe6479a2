/*
 * Works as one callback that does one of three jobs, chosen by kind, and casts its untyped target,
 * data and argument to the types that job needs. The pie job sums the counter values, turns the
 * positive ones into slices with colours, and picks a centre label and a value layout from the
 * visualization settings before it hands the data to the chart. The colour job turns a resource
 * colour list into lazy list items. Any other kind initialises the config model in an effect whose
 * dispose step does nothing.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.pelrafen.an3.model.cloud.dashboards.Visualization
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.pieColors
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterState
import com.pelrafen.an4.ui.dashboards.widgets.pie_indicator.PieValueFormatter
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.widget_config.ColorChooserItems1
import com.pelrafen.an4.ui.widget_config.ColorChooserItems3
import com.pelrafen.an4.ui.widget_config.ColorChooserItems4
import com.pelrafen.an4.ui.widget_config.WidgetConfigModel
import com.pelrafen.an4.ui.widget_config.WidgetConfigState
import com.pelrafen.an4.utils.colorInt
import com.pelrafen.an4.utils.formatLargeValue
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlin.math.roundToInt

// Kind 0 fills a pie chart, kind 1 lays out the colour chooser row, any other kind initialises the widget config.
class DashboardWidgetLambda(
    val target: Any,
    val textColor: Int,
    val data: Any,
    val kind: Int,
) : (Any) -> Any {

    /**
     * Fixes kind to 0, so the casts in the pie branch match these argument types.
     */
    constructor(
        target: Visualization,
        data: ArrayList<CounterState>,
        textColor: Int
    ) : this(
        target = target,
        textColor = textColor,
        data = data,
        kind = 0,
    )

    /**
     * If kind and the argument type don't match, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> return pieChartWidgetInvoke(p1 as PieChart)
            1 -> return colorChooserInvoke(p1 as LazyListScope)
            else -> return widgetConfig(p1 as DisposableEffectScope)
        }
    }

    /**
     * Runs as a DisposableEffect body: the model is initialised with the text colour and the
     * screen state when the effect starts.
     */
    private fun widgetConfig(scope: DisposableEffectScope): DisposableEffectResult {
        (target as WidgetConfigModel).init(
            textColor,
            data as WidgetConfigState.Screen
        )
        // The empty onDispose means nothing is undone when the effect leaves the composition.
        return scope.onDispose { }
    }

    private fun pieChartWidgetInvoke(pieChart: PieChart): Unit {
        val target = target as Visualization
        @Suppress("UNCHECKED_CAST")
        val data = data as List<CounterState>
        // Percent mode sets the centre label, the chart's percent values and the value formatter.
        val isPercent = target.centerLabel == "percent"
        // Blank values are skipped before summing, e.g. "3", "" and "5" sum to 8.
        val sum = data.filter {
            it.value.isNotEmpty()
        }.sumOf {
            it.value.toDouble()
        }.toFloat()
        // The denominator is the configured constant, the value of the counter whose id equals
        // totalId, or the sum itself; a missing total counter or a failed parse falls back to 1.
        val globalSum = when (target.calculation) {
            "const" -> target.constant
            "value" -> try {
                data.firstOrNull { it.id == target.totalId }?.value?.toFloat() ?: 1f
            } catch (ex: Exception) {
                1f
            }

            else -> sum
        }
        // Only positive values become slices, but zero and negative values still count in sum.
        val sliced = data
            .filter { it.value.isNotEmpty() }
            .filter { it.value.toFloat() > 0f }
        val parsedData = sliced
            .map { PieEntry(it.value.toFloat(), it.title) }
            .toList()

        val dataSet = PieDataSet(parsedData, "")
        // Colours come from the sliced entries by index: a configured colour matched by id, else the
        // palette cycled, e.g. index 7 with 5 palette colours uses colour 2.
        dataSet.colors = sliced.mapIndexed { index, state ->
            target.colors
                .firstOrNull { it.id == state.id }?.color?.colorInt()
                ?: pieColors[index % pieColors.size].toArgb()
        }.toList()
        var label = ""
        // With sum 8 and globalSum 10, "percent" gives "80%" and "abs" shows 8 over 10 in
        // large-value format; a NaN ratio such as 0 over 0 makes roundToInt throw, which leaves
        // the label empty, and any other setting leaves it empty too.
        when (target.centerLabel) {
            "percent" -> label = try {
                "${(100 * (sum / globalSum)).roundToInt()}%"
            } catch (ex: Exception) {
                ""
            }

            "abs" -> label = "${formatLargeValue(sum.toDouble())}/${formatLargeValue(globalSum.toDouble())}"
        }
        // "label" puts values outside the slices with lines and a wider hole, "legend" draws white
        // values inside the slices, and any other setting hides both values and legend.
        when (target.legend) {
            "label" -> {
                dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                dataSet.setDrawValues(true)
                dataSet.valueLineColor = 0xFF112233.toInt()
                dataSet.valueTextColor = this@DashboardWidgetLambda.textColor
                pieChart.setEntryLabelColor(this@DashboardWidgetLambda.textColor)
                pieChart.setCenterTextSize(Margin.mx.value.toFloat())
                pieChart.holeRadius = 80f
                pieChart.legend.isEnabled = true
                pieChart.legend.isWordWrapEnabled = true
                val margin = Margin.m.value.toFloat()
                pieChart.setExtraOffsets(0f, margin, 0f, margin)
            }

            "legend" -> {
                dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                dataSet.valueTextColor = Color.White.toArgb()
                dataSet.setDrawValues(true)
                pieChart.legend.isEnabled = true
                pieChart.holeRadius = 60f
            }

            else -> {
                dataSet.setDrawValues(false)
                pieChart.legend.isEnabled = false
            }
        }
        // Set after the branch, so the formatter applies whatever the legend mode.
        dataSet.valueFormatter = PieValueFormatter(isPercent)
        val pieData = PieData(dataSet)
        pieData.setValueTextSize(12f)
        pieChart.setUsePercentValues(isPercent)
        pieChart.centerText = label
        pieChart.data = pieData
        // Redraws the chart with the new data and centre text.
        pieChart.invalidate()
        return Unit
    }

    private fun colorChooserInvoke(listScope: LazyListScope): Unit {
        // Here target must be a Context; the colours come from the widget_colors integer array.
        val colorArray = (target as Context)
            .resources
            .getIntArray(R.array.widget_colors)
            .toList()
        // Creates one item per colour; data must be a function that takes one Int, and it is
        // passed to ColorChooserItems4 with the colours and the text colour.
        @Suppress("UNCHECKED_CAST")
        listScope.items(
            count = colorArray.size,
            key = null,
            contentType = ColorChooserItems3(
                ColorChooserItems1,
                colorArray
            ),
            itemContent = ColorChooserItems4(
                colorArray,
                textColor,
                data as Function1<Int, Unit>
            )
        )
        return Unit
    }
}
