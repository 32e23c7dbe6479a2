/*
 * Renders dashboard curves as MPAndroidChart bar, line, area or pie charts inside Compose. Chart
 * picks the renderer from the visualization's chart type. Each renderer derives one text color
 * from the style and falls back to the theme's onSurface. Each one wraps a chart view in
 * AndroidView: factory configures the axes, legend and empty texts once, and update rebuilds the
 * data from the current curves and then calls notifyDataSetChanged. Bar and line charts share the
 * left-axis headroom rule, the setColor axis extension and the formatter classes, while the pie
 * chart colors its slices from pieColors.
 */
package com.pelrafen.an4.ui.dashboards.common

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an3.model.cloud.dashboards.Visualization
import com.pelrafen.an4.ui.utils.MaterialColors
import com.pelrafen.an4.utils.color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.himanshoe.charty.bar.model.BarData
import com.github.mikephil.charting.data.BarData as MpBarData

import kotlin.random.Random

/**
 * Slice colors in order. The pie data set reuses them from the start when a pie has more than
 * these 18 slices.
 */
val pieColors = listOf(
    MaterialColors.purple_A200,
    MaterialColors.purple_600,
    MaterialColors.red_A700,
    MaterialColors.red_400,
    MaterialColors.deep_orange_900,
    MaterialColors.deep_orange_600,
    MaterialColors.orange_800,
    MaterialColors.lime_900,
    MaterialColors.light_green_700,
    MaterialColors.cyan_700,
    MaterialColors.green_700,
    MaterialColors.teal_600,
    MaterialColors.light_blue_600,
    MaterialColors.blue_700,
    MaterialColors.indigo_500,
    MaterialColors.blue_grey_400,
    MaterialColors.deep_purple_400,
    MaterialColors.brown_400,
)

val sampleValues = mapOf<String, Float>(
    "90" to 2F,
    "91" to 3F,
    "92" to 3F,
    "93" to 4F,
    "94" to 9F,
    "95" to 8F,
    "96" to 6F,
    "97" to 4F,
    "98" to 2F,
    "99" to 3F,
)

val points = listOf(
    Point("Иванова Анна", 2F),
    Point("Соколова Ирина", 3F),
    Point("Орлова Е. П.", 3F),
    Point("Белова Т. К.", 4F),
    Point("ООО Ромашка", 7F)
)

val sampleCurves = listOf(Curve(points, "Иванова Анна"))

private val random = Random(System.currentTimeMillis())

private val collection = (0..9).map { id -> BarData(id, random.nextFloat() % 10) }

/**
 * Dispatches on the chart type string, and any other type renders nothing. Pie and Donut draw the
 * same chart from only the first curve, or from an empty Curve when the list is empty, so the
 * other curves are dropped.
 */
@Composable
fun Chart(
    curves: List<Curve>,
    style: Style,
    visualization: Visualization
) {
    when (visualization.chartType) {
        "Bar" -> ChartBar(curves, style)
        "Pie",
        "Donut" -> ChartPie(curves.firstOrNull() ?: Curve(), style)
        "Area" -> ChartLine(curves, style, true)
        "Line" -> ChartLine(curves, style, false)
    }
}

/**
 * Draws one bar data set per curve, with bar i at x = i, and gives every curve the theme's primary
 * color.
 */
@Composable
fun ChartBar(curves: List<Curve>, style: Style) {
    // Uses the style's text color, or onSurface when the style leaves it unspecified. This color
    // goes to the axes, the grid and the value text.
    val barsColor = style.text.color()
        .let { if (it == Color.Unspecified) MaterialTheme.colorScheme.onSurface.toArgb() else it.toArgb() }
    val colorPrimary = MaterialTheme.colorScheme.primary.toArgb()

    // BoxWithConstraints supplies the pixel width that the x-axis formatter divides among the
    // bars.
    BoxWithConstraints {

        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                BarChart(context).apply chart@{
                    // These axis settings are set in factory; update sets the left axis maximum
                    // and the x-axis label formatter from the current curves.
                    axisLeft.apply {
                        // The value axis starts at zero and steps in whole numbers.
                        granularity = 1F
                        setColor(barsColor)
                        axisMinimum = 0F
                        valueFormatter = YAxisValueFormatter()
                    }
                    axisRight.apply {
                        // The right axis is drawn in a transparent color, so its line, grid and
                        // labels do not show.
                        setColor(Color.Transparent.toArgb())
                        valueFormatter = ChartValueFormatter(this@chart)
                    }
                    xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        setDrawGridLines(false)
                        setColor(barsColor)
                    }
                    // Adds 20 units of extra margin on every side of the plot.
                    setExtraOffsets(20F, 20F, 20F, 20F)
                    description = Description().apply {
                        text = ""
                    }
                    // An empty no-data text keeps a chart without data blank instead of showing
                    // the library's default message.
                    setNoDataText("")
                }
            },
            update = { view ->
                // Leaves 20% headroom above the largest value of any curve (max 7 gives 8.4); no
                // points gives 0. A value, not a size: no density factor.
                view.axisLeft.axisMaximum = (curves.flatMap { it.points }.maxOfOrNull { it.y } ?: 0F) * 1.2F
                view.xAxis.valueFormatter = ChartBarAxisFormatter(this@BoxWithConstraints.constraints.maxWidth.toFloat(), view.xAxis.textSize, curves)
                view.data = MpBarData(
                    curves.mapIndexed { index, curve ->
                        BarDataSet(
                            curve.points.mapIndexed { i, point -> BarEntry(i.toFloat(), point.y) },
                            curve.legend
                        ).apply {
                            // All curves get the same styling, so several curves cannot be told
                            // apart by color.
                            barBorderWidth = 0.5F
                            color = colorPrimary
                            valueTextColor = barsColor
                            highLightColor = colorPrimary
                            highLightAlpha = 100
                            valueFormatter = ChartValueFormatter(view)
                        }
                    }
                )
                view.notifyDataSetChanged()
            }
        )
    }
}

/**
 * Draws one line per curve, all in the style color. isFilled adds a gradient under each line for
 * Area charts.
 */
@Composable
fun ChartLine(curves: List<Curve>, style: Style, isFilled: Boolean = false) {

    val barsColor = style.text.color()
        .let { if (it == Color.Unspecified) MaterialTheme.colorScheme.onSurface.toArgb() else it.toArgb() }

    // Factory configures the axes and legend once. Update replaces the data with one data set per
    // curve, with point i at x = i, and applies the same 20% headroom as the bar chart.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            LineChart(context).apply chart@{
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    setColor(barsColor)
                }
                axisLeft.apply {
                    setColor(barsColor)
                    granularity = 1F
                    axisMinimum = 0F
                    valueFormatter = YAxisValueFormatter()
                }
                // Unlike in the bar chart, the right axis is visible and uses the text color.
                axisRight.apply {
                    setColor(barsColor)
                    granularity = 1F
                    valueFormatter = ChartValueFormatter(this@chart)
                }
                // The legend sits at the top left in wrapping horizontal rows. Its text is always
                // white, whatever the style color.
                legend.apply {
                    verticalAlignment = Legend.LegendVerticalAlignment.TOP
                    horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                    orientation = Legend.LegendOrientation.HORIZONTAL
                    isWordWrapEnabled = true
                    textSize = 6f
                    textColor = Color.White.toArgb()
                }
                setNoDataText("")
                description = Description().apply {
                    text = ""
                }
            }
        },
        update = { view ->
            // Same 20% headroom as the bar chart.
            view.axisLeft.axisMaximum = (curves.flatMap { it.points }.maxOfOrNull { it.y } ?: 0F) * 1.2F
            view.data = LineData(
                curves.mapIndexed { _, curve ->
                    LineDataSet(
                        curve.points.mapIndexed { i, point -> Entry(i.toFloat(), point.y) },
                        curve.legend
                    ).apply {
                        // Taps do not highlight points, and no values are drawn along the lines.
                        isHighlightEnabled = false
                        highLightColor = Color.Green.toArgb()
                        valueTextColor = barsColor
                        lineWidth = 2f
                        color = barsColor
                        circleRadius = 3.5f
                        setDrawValues(false)
                        // Area mode fills from the line color at the top to transparent at the
                        // bottom.
                        if (isFilled) {
                            setDrawFilled(true)
                            fillDrawable = GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(barsColor, Color.Transparent.toArgb())
                            )
                        }
                        // Circles and their holes share the line color, so each point shows as a
                        // solid dot.
                        setCircleColor(barsColor)
                        circleHoleColor = barsColor

                    }
                },
            )
            view.notifyDataSetChanged()
        },
    )
}

/**
 * Draws one curve as a pie. Each point becomes a slice sized by y and labeled by x, and the value
 * is shown through ChartPieValueFormatter.
 */
@Composable
fun ChartPie(curve: Curve, style: Style) {

    val barsColor = style.text.color()
        .let { if (it == Color.Unspecified) MaterialTheme.colorScheme.onSurface.toArgb() else it.toArgb() }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            PieChart(context).apply {
                setHoleColor(barsColor)
                setHoleColor(Color.Transparent.toArgb())
                // Slices with tiny values still get a wedge of at least 1 degree.
                minAngleForSlices = 1F
                // The legend is a vertical list at the top left in the style color.
                legend.apply {
                    textColor = barsColor
                    verticalAlignment = Legend.LegendVerticalAlignment.TOP
                    horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                    orientation = Legend.LegendOrientation.VERTICAL
                    isWordWrapEnabled = true
                    textSize = 6f
                }
                description = Description().apply {
                    text = ""
                }
                // The hole covers 40 percent of the radius. With the transparent hole color, the
                // pie shows as a ring.
                holeRadius = 40F
                // Slice labels are drawn at text size 8 in the style color.
                setDrawEntryLabels(true)
                setNoDataText("")
                setEntryLabelTextSize(8f)
                setEntryLabelColor(barsColor)
            }
        },
        update = { view ->
            view.data = PieData(
                PieDataSet(
                    curve.points.mapIndexed { i, point -> PieEntry(point.y, point.x) },
                    curve.legend
                ).apply {
                    valueTextColor = barsColor
                    setDrawValues(true)
                    valueTextSize = 8F
                    valueTypeface = Typeface.DEFAULT_BOLD
                    valueFormatter = ChartPieValueFormatter()
                    // Slice i takes entry i of pieColors, converted to an ARGB int.
                    colors = pieColors.map { it.toArgb() }
                }
            )
            view.notifyDataSetChanged()
        },
    )
}

/**
 * Applies one color to an axis line, its grid lines and its labels.
 */
fun AxisBase.setColor(color: Int) {
    axisLineColor = color
    gridColor = color
    textColor = color
}
