/*
 * Draws one range item as a horizontal bar inside a chart cell: first a filled and outlined
 * rounded background, then a bar from item.from to item.to mapped onto valueRange, then the two
 * labels. Values map linearly to pixels, are shifted by startOffset, multiplied by scale and then
 * clamped inside the padding. Labels go inside the bar when both fit, and outside its ends
 * otherwise. Each draw is skipped when its anchor point lies outside the canvas according to
 * isPointInside. Drawing exceptions are logged rather than thrown.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.RangeItem
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.defaultTransformer
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.isPointInside
import com.pelrafen.an4.ui.utils.theme.Margin

import timber.log.Timber

internal class RangeBarDrawer(
    private val backgroundColor: Color,
    private val borderColor: Color,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val item: RangeItem,
    private val startOffset: Float,
    private val scale: Float,
    private val padding: Dp,
    private val textMeasurer: TextMeasurer,
    private val leftLabelColor: Color,
    private val rightLabelColor: Color
) : (DrawScope) -> Unit {
    
    override fun invoke(scope: DrawScope): Unit = with(scope) {

        val range = defaultTransformer

        drawRoundRect(
            color = backgroundColor,
            cornerRadius = CornerRadius(Margin.corner.toPx())
        )
        drawRoundRect(
            color = borderColor.copy(alpha = 0.5f),
            cornerRadius = CornerRadius(Margin.corner.toPx()),
            style = Stroke(1f)
        )

        // This is the width of the value domain. If the range has zero length, the divisions below
        // give NaN or infinity.
        val unified = valueRange.endInclusive - valueRange.start

        // This is a linear map from value to pixel. For a range of 0..100, a width of 200 and from
        // = 25, x1 = 25 * 200 / 100 = 50.
        val x1 = (item.from - valueRange.start) * size.width / unified
        val x2 = (item.to - valueRange.start) * size.width / unified

        // The offset is added before scaling, so startOffset is in unscaled pixels. For example,
        // x1 = 50, startOffset = 10 and scale = 2 give left = 120.
        val left = (x1 + startOffset) * scale
        val right = (x2 + startOffset) * scale

        // Only the lower bound of the left edge is clamped, while the right edge is clamped on
        // both sides, so left can go past the canvas width when the bar is panned off to the
        // right. The top and bottom are inset by the padding.
        val barOffset = Rect(
            left = left.coerceAtLeast(padding.toPx()),
            top = padding.toPx(),
            right = right.coerceIn(padding.toPx(), size.width - padding.toPx()),
            bottom = size.height - padding.toPx()
        )

        try {
            // Draw Bar
            if (isPointInside(size, barOffset.topLeft)) {
                // The bar is drawn only when its top-left corner is on the canvas. The corner
                // radius shrinks by the padding so the bar nests inside the background's rounded
                // corners.
                drawRoundRect(
                    color = borderColor.copy(alpha = 0.5f),
                    topLeft = barOffset.topLeft,
                    size = barOffset.size,
                    cornerRadius = CornerRadius((Margin.corner - padding).toPx())
                )
            }
        } catch (exception: Exception) {
            Timber.e("error draw at x=$left, w=$right")
        }

        // Text

        val leftText = item.fromLabel
        val leftTextStyle = TextStyle(fontSize = 10.sp)
        val leftTextLayout = textMeasurer.measure(
            AnnotatedString(leftText),
            style = leftTextStyle,
            maxLines = 1
        )

        val rightText = item.toLabel
        val rightTextStyle = TextStyle(fontSize = 10.sp)
        val rightTextLayout = textMeasurer.measure(
            AnnotatedString(rightText),
            style = rightTextStyle,
            maxLines = 1
        )

        // Center both elements
        val totalWidth =
            leftTextLayout.size.width + rightTextLayout.size.width + Margin.s.toPx() * 3
        // This centers the label vertically using the left label's height; the right label reuses
        // it, since both are 10sp single-line text.
        val y = size.height / 2 - leftTextLayout.size.height / 2

        try {
            // Inside placement needs both label widths plus three small margins (left edge, gap,
            // right edge) to fit within the bar width.
            if (totalWidth < barOffset.width) {
                // 1. Label inside
                val leftPos = Offset(x = barOffset.left + Margin.s.toPx(), y = y)
                if (isPointInside(size, leftPos)) {
                    drawText(
                        textLayoutResult = leftTextLayout,
                        color = leftLabelColor,
                        topLeft = leftPos
                    )
                }
                val rightPos =
                    Offset(x = barOffset.right - rightTextLayout.size.width - Margin.s.toPx(), y = y)
                if (isPointInside(size, rightPos)) {
                    drawText(
                        textLayoutResult = rightTextLayout,
                        color = leftLabelColor,
                        topLeft = rightPos
                    )
                }
            } else {
                // 2. Label on outside
                val leftPos = Offset(x = barOffset.left.minus(leftTextLayout.size.width).minus(Margin.s.toPx()), y = y)
                // The from-label ends one margin to the left of the bar, and only its left edge is
                // checked against the canvas.
                if (isPointInside(size, leftPos)) {
                    drawText(
                        textLayoutResult = leftTextLayout,
                        color = rightLabelColor,
                        topLeft = leftPos,
                    )
                }
                val rightPos = Offset(x = barOffset.right.plus(Margin.s.toPx()), y = y)
                // The right label is checked at its right end, so it is drawn only when the whole
                // label ends on the canvas.
                if (isPointInside(size, rightPos.plus(Offset(x = rightTextLayout.size.width.toFloat(), y = 0f)))) {
                    drawText(
                        textLayoutResult = rightTextLayout,
                        color = rightLabelColor,
                        topLeft = rightPos,
                    )
                }
            }

        } catch (exception: Exception) {
            Timber.e(exception, "error draw label")
        }
    }
}
