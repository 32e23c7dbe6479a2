/*
 * Draws either a line chart (mode 0) or a point chart (any other mode) of the given values onto a
 * Compose canvas, painting every shape with one linear gradient built from colors. Both modes
 * first derive a horizontal step from canvas width and point count and store it in scaleState.
 * dataToOffSet then turns each value's position and yValue into a canvas offset, using that step
 * and a vertical scale. Line mode threads the offsets into one Path, can mark each with a dot, and
 * strokes the path; point mode draws one circle per value. Either mode draws an x label per value
 * when axisConfig asks for it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.himanshoe.charty.common.axis.AxisConfig
import com.himanshoe.charty.common.axis.drawXLabel
import com.himanshoe.charty.common.calculations.dataToOffSet
import com.himanshoe.charty.line.config.LineConfig
import com.himanshoe.charty.line.model.LineData
import com.himanshoe.charty.point.cofig.PointConfig
import com.himanshoe.charty.point.cofig.PointType
import com.himanshoe.charty.point.model.PointData

/**
 * values must hold LineData when mode is 0 and PointData otherwise, and chartConfig must be a
 * LineConfig or PointConfig to match; any other type throws ClassCastException at the casts.
 */
class ChartCanvasDrawer(
    private val scaleState: MutableState<Float>,
    private val values: List<*>,
    private val maxValue: Float,
    private val colors: List<Color>,
    private val chartConfig: Any,
    private val axisConfig: AxisConfig,
    private val mode: Int
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        when (mode) {
            // Line chart
            0 -> {
                // Width is split into size × 1.2 steps, which leaves room past the last point:
                // width 600 with 5 values gives 100 px per step. Writing the step to scaleState
                // makes dataToOffSet, and any other reader of that state, use the same value.
                val scale = scope.size.width / (values.size * 1.2f)
                scaleState.value = scale
                // Pixels per y unit: height 400 with maxValue 200 gives 2.
                val yScale = scope.size.height / maxValue

                val gradient = Brush.linearGradient(
                    colors = colors
                )

                // Dot radius and stroke width follow canvas width: a width of 700 px gives radius
                // 10 and stroke 7.
                val radious = scope.size.width / 70
                val stroke = scope.size.width / 100

                val path = Path()
                // The moveTo at index 0 starts a new contour, so this bottom-left start is never
                // joined to the line.
                path.moveTo(0f, scope.size.height)
                var index = 0

                (chartConfig as LineConfig).apply {
                    values.forEach { dataPoint ->
                        dataPoint as LineData
                        val offset = dataToOffSet(
                            index,
                            scaleState.value,
                            scope.size,
                            dataPoint.yValue,
                            yScale
                        )
                        // With a single value no segment is added and the path is never drawn, so
                        // a lone point is visible only when hasDotMarker is set.
                        if (values.size > 1) {
                            if (index == 0) {
                                path.moveTo(offset.x, offset.y)
                            } else {
                                path.lineTo(offset.x, offset.y)
                            }
                        }
                        if (hasDotMarker) {
                            scope.drawCircle(
                                brush = gradient,
                                radius = radious,
                                center = offset
                            )
                        }
                        if (axisConfig.showXLabels) {
                            drawXLabel(
                                scope,
                                dataPoint.xValue,
                                offset,
                                radious,
                                values.size,
                                axisConfig.textColor
                            )
                        }
                        // index must advance once per value, because dataToOffSet places points by
                        // their position in the list, not by xValue.
                        index++
                    }

                    if (values.size > 1) {
                        // A smooth curve rounds every corner with a radius equal to the stroke
                        // width; otherwise the corners stay sharp.
                        val cornerEffect = if (hasSmoothCurve) {
                            PathEffect.cornerPathEffect(stroke)
                        } else null
                        scope.drawPath(
                            path = path,
                            brush = gradient,
                            style = Stroke(
                                width = stroke,
                                pathEffect = cornerEffect
                            )
                        )
                    }
                }
            }

            // Point chart
            else -> {
                // Same step rule as line mode, shared through scaleState in the same way.
                val xScale = scope.size.width / (values.size * 1.2f)
                scaleState.value = xScale
                val yScale = scope.size.height / maxValue

                val gradient = Brush.linearGradient(
                    colors = colors
                )
                val radious = scope.size.width / 70

                var index = 0
                values.forEach { dataPoint ->
                    dataPoint as PointData
                    val offset = dataToOffSet(
                        index,
                        scaleState.value,
                        scope.size,
                        dataPoint.yValue,
                        yScale
                    )

                    // A Stroke point type draws rings whose thickness is width/100; every other
                    // point type fills the circle.
                    val style = if ((chartConfig as PointConfig).pointType is PointType.Stroke) {
                        Stroke(width = scope.size.width / 100)
                    } else {
                        Fill
                    }

                    scope.drawCircle(
                        brush = gradient,
                        radius = radious,
                        center = offset,
                        style = style
                    )

                    if (axisConfig.showXLabels) {
                        drawXLabel(
                            scope,
                            dataPoint.xValue,
                            offset,
                            radious,
                            values.size,
                            axisConfig.textColor
                        )
                    }
                    index++
                }
            }
        }
    }
}
