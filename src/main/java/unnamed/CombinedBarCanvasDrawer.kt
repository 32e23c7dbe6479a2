/*
 * Draws a combined chart on a Compose draw scope, with one rounded bar and one line point per data
 * item, handled one item at a time. The bar width is written into shared state first, and the
 * top-left, top-right and line-offset helpers reuse it for each item. A tapped x position held in
 * another state picks which item is reported through the callback. The line path starts at the
 * bottom-left corner, gains one point per item and ends at the bottom-right corner after the last
 * one.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

import com.himanshoe.charty.combined.common.calculations.getTopLeft
import com.himanshoe.charty.combined.common.calculations.getTopRight
import com.himanshoe.charty.combined.common.component.drawCombinedBarLabel
import com.himanshoe.charty.combined.common.component.drawLineLabels
import com.himanshoe.charty.combined.config.CombinedBarConfig
import com.himanshoe.charty.combined.model.CombinedBarData
import com.himanshoe.charty.common.axis.AxisConfig
import com.himanshoe.charty.common.calculations.dataToOffSet

// Draws the bars, the line through the line values and their labels and markers.
class CombinedBarCanvasDrawer(
    private val barWidthState: MutableState<Float>,
    private val dataList: List<CombinedBarData>,
    private val maxYValue: Float,
    private val gradientColors: List<Color>,
    private val selectedOffsetState: MutableState<Offset>,
    private val onBarSelected: (CombinedBarData) -> Unit,
    private val config: CombinedBarConfig,
    private val barColors: List<Color>,
    private val axisConfig: AxisConfig
) : (DrawScope) -> Unit {

override operator fun invoke(scope: DrawScope) {
    // Each bar is canvas width divided by count times 1.2, so the spare fifth becomes spacing; for
    // example, a 600-pixel canvas with 5 items gives 100-pixel bars.
    barWidthState.value = scope.size.width / (dataList.size * 1.2f)
    // This is pixels per data unit, so a value equal to maxYValue reaches the full canvas height.
    val yFactor = scope.size.height / maxYValue
    val gradient = Brush.linearGradient(gradientColors)
    val cornerEffect = scope.size.width / 100
    val circleRadius = scope.size.width / 70
    val line = Path()
    line.moveTo(0f, scope.size.height)
    for ((index, item) in dataList.withIndex()) {
        val topLeft = getTopLeft(index, barWidthState, scope.size, item, yFactor)
        val topRight = getTopRight(index, barWidthState, scope.size, item, yFactor)
        val barHeight = item.yBarValue * yFactor
        // An item counts as selected when the tapped x falls within its bar's horizontal span; the
        // callback runs again on every redraw while this stays true.
        if (selectedOffsetState.value.x in topLeft.x..topRight.x) {
            onBarSelected(item)
        }
        scope.drawRoundRect(brush = Brush.linearGradient(barColors),topLeft = topLeft,size = Size(
                barWidthState.value,
                barHeight,
            ),cornerRadius = CornerRadius(
                if (config.hasRoundedCorner) {
                    barHeight
                } else {
                    0f
                },
            ),)
        val offSet = dataToOffSet(
            index,
            barWidthState.value,
            scope.size,
            item.yLineValue,
            yFactor,
        )
        line.lineTo(offSet.x, offSet.y)
        if (config.hasLineLabel) {
            drawLineLabels(
                scope,
                offSet,
                item,
                config.lineLabelColor,
            )
        }
        // After the last point, the path drops to the bottom-right corner to mirror its
        // bottom-left start.
        if (index == dataList.lastIndex) {
            line.lineTo(scope.size.width, scope.size.height)
        }
        if (config.hasDotMarker) {
            scope.drawCircle(
                brush = gradient,
                radius = circleRadius,
                center = offSet,
            )
        }
        if (axisConfig.showXLabels) {
            drawCombinedBarLabel(
                scope,
                item,
                barWidthState.value,
                barHeight,
                topLeft,
                axisConfig.textColor,
            )
        }
        // The corner path effect uses the same width/100 radius as the stroke and rounds the
        // polyline's joints.
        val curvLine = if (config.hasSmoothCurve) {
            PathEffect.cornerPathEffect(cornerEffect)
        } else {
            null
        }
        // The path is stroked inside the loop, so it is drawn again after each added point; only
        // the final stroke shows the complete line.
        scope.drawPath(
            path = line,
            brush = gradient,
            style = Stroke(cornerEffect, pathEffect = curvLine),
        )
    }
}
}
