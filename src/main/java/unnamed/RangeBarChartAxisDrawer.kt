/*
 * Draws a row of tick marks with labels along the top of a range bar chart canvas. The tick step
 * comes from layoutResult's width plus a margin and is adjusted by scale, while offset shifts
 * where the ticks start. Ticks run left to right in fractions of the canvas width, and every
 * tickCount-th tick is taller and carries a value mapped from valueRange, formatted by formatter
 * when one is given.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.sign

import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.Transformer
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.defaultTransformer
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.isPointInside
import com.pelrafen.an4.ui.utils.theme.Margin

class RangeBarChartAxisDrawer(
    private val layoutResult: TextLayoutResult,
    private val scale: Float,
    private val offset: Float,
    private val tickCount: Int,
    private val color: Color,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val formatter: Transformer?,
    private val textMeasurer: TextMeasurer,
    private val textColor: Color,
): ((DrawScope) -> Unit) {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val transformer = defaultTransformer
            val prevX = 0f
            val yAxis = layoutResult.size.width.toFloat() + Margin.l.toPx()
            // itemX is this distance as a width fraction, times 1 plus the fractional part of any
            // scale above 1, or else times scale. With 100px, a 1000px canvas and scale 2.5 that
            // is 0.1 × 1.5 = 0.15, and scale 3 gives 0.1.
            val distance = yAxis - prevX
            // Step between ticks as a fraction of the canvas width
            val itemX = distance / size.width * if (scale > 1f) {
                (1 + (scale % 1).let { if (it == 0f || it.sign == 1f.sign) it else it + 1 })
            } else scale
            val startOffset = offset / size.width * scale
            // The modulo pulls the first tick into the first step: startOffset 0.5 with itemX 0.15
            // starts at 0.05.
            val startX = startOffset % itemX
            val yLineEnd = Margin.m.toPx()
            var countDown = tickCount
            var x01 = startX
            while (x01 <= 1f) {
                val x = size.width * x01
                val lineStart = Offset(x = x, y = prevX)
                val lineEnd = Offset(x = x, y = yLineEnd)
                // countDown makes one tick in every tickCount full. With tickCount 3 the third,
                // sixth and ninth ticks are full, and a tickCount of 1 or less makes every tick
                // full.
                val isFullLine = countDown <= 1

                // Both ends are tested at the Margin.m height, even for a short tick.
                if (isPointInside(size, lineStart) && isPointInside(size, lineEnd)) {
                    drawLine(
                        color = color,
                        start = Offset(x = x, y = prevX),
                        end = Offset(x = x, y = (if (isFullLine) Margin.m else Margin.s).toPx()),
                        strokeWidth = 1.dp.toPx(),
                        cap = StrokeCap.Round,
                    )
                }

                if (isFullLine) {
                    val offsetData = x01 - startOffset
                    // Maps the tick position relative to startOffset into valueRange, then divides
                    // by scale. Range 0..100, x01 0.35, startOffset 0.5 and scale 2.5 give -15 /
                    // 2.5 = -6.
                    val entryData = offsetData * (valueRange.endInclusive - valueRange.start) + valueRange.start
                    val text = (entryData / scale).run {
                        formatter?.format(this) ?: toString()
                    }
                    val result = textMeasurer.measure(
                        text = AnnotatedString(text),
                        style = TextStyle(
                            color = textColor,
                            fontSize = 10.sp,
                        ),
                        maxLines = 1,
                    )

                    // Centres the label on the tick with its top at Margin.t plus Margin.m, and
                    // skips it when that top-left point falls outside the canvas.
                    val offsetCenter = Offset(x = x - result.size.center.x, y = Margin.t.toPx() + Margin.m.toPx())
                    if (isPointInside(size, offsetCenter)) {
                        drawText(
                            textLayoutResult = result,
                            color = textColor,
                            topLeft = offsetCenter
                        )
                    }

                    countDown = tickCount
                } else {
                    countDown--
                }
                x01 += itemX
            }
        }
    }

}
