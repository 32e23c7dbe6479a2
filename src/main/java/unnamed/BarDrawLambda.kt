/*
 * Draws a bar chart into a DrawScope. Bars from all groups are drawn as one flat sequence, sized
 * against the canvas and maxValue, and filled with the matching entry of the flattened colors.
 * Each bar also gets an optional label and is passed to onBarClick whenever the stored click x
 * falls inside it. The bar width is written into barWidthState first and read back for every bar,
 * so holders of that state see the width from the latest draw.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.himanshoe.charty.bar.common.calculations.getTopLeft
import com.himanshoe.charty.bar.common.calculations.getTopRight
import com.himanshoe.charty.bar.common.component.drawBarLabel
import com.himanshoe.charty.bar.config.BarConfig
import com.himanshoe.charty.bar.model.BarData
import com.himanshoe.charty.bar.model.GroupedBarData
import com.himanshoe.charty.common.axis.AxisConfig

class BarDrawLambda(
    val barWidthState: MutableState<Float>,
    val barCount: Int,
    val maxValue: Float,
    val groupedBarData: List<GroupedBarData>,
    val clickedOffset: MutableState<Offset>,
    val onBarClick: (BarData) -> Unit,
    val barConfig: BarConfig,
    val axisConfig: AxisConfig,
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {
        // Each bar gets 1.2 slots of canvas width. For a 600px canvas and 5 bars that is 600 / 6 =
        // 100px.
        val f = p1.size.width / (barCount * 1.2f)
        barWidthState.value = f
        // This is pixels per unit of value, so a bar whose value equals maxValue spans the full
        // canvas height.
        val yScale = p1.size.height / maxValue

        val colors = groupedBarData.flatMap { it.colors }
        val barColor = groupedBarData.flatMap { it.barData }
        // Throws whenever the flattened color count and bar count differ, in either direction,
        // because colors are looked up by the same flat index as the bars.
        if (colors.size != barColor.size) {
            throw Exception("Total colors cannot be more then ${barColor.size}")
        }
        val barData = groupedBarData.flatMap { it.barData }
        // The index counts across all groups, and the same index goes both to the position helpers
        // and to the colors list.
        barData.forEachIndexed { index, barLabel ->
            val topLeftPercentage = getTopLeft(index, barWidthState.value, p1.size, barLabel.yValue, yScale)
            val topRightPercentage = getTopRight(index, barWidthState.value, p1.size, barLabel.yValue, yScale)
            val height = barLabel.yValue * yScale

            // Reports the bar whose horizontal span contains the clicked position.
            val clickedX = clickedOffset.value.x
            if (topLeftPercentage.x <= clickedX && clickedX <= topRightPercentage.x) {
                onBarClick(barLabel)
            }

            // With rounded corners enabled, the corner radius equals the bar height.
            p1.drawRoundRect(
                color = colors[index],
                topLeft = topLeftPercentage,
                size = Size(barWidthState.value, height),
                cornerRadius = CornerRadius(if (barConfig.hasRoundedCorner) height else 0f),
            )

            if (axisConfig.showXLabels) {
                p1.drawBarLabel(
                    barLabel.xValue,
                    barWidthState.value,
                    height,
                    topLeftPercentage,
                    groupedBarData.size,
                    axisConfig.textColor
                )
            }
        }
    }
}
