/*
 * Draws a horizontal bar chart as a DrawScope callback, putting the bars of all groups into one
 * flattened sequence where each bar gets its own row and is coloured by its position in the
 * flattened color list. The bar height is computed first and written into barHeightState, and the
 * position helpers and drawBars then read that state. In the same pass the stored tap offset's y
 * is tested against each bar's vertical span, and onBarClick fires for every bar whose span
 * contains it. config.startDirection decides whether a bar's top-left comes from getTopLeft or
 * from the left edge.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.himanshoe.charty.horizontalbar.common.getBottomLeft
import com.himanshoe.charty.horizontalbar.common.getTopLeft
import com.himanshoe.charty.horizontalbar.config.HorizontalBarConfig
import com.himanshoe.charty.horizontalbar.config.StartDirection
import com.himanshoe.charty.horizontalbar.drawBars
import com.himanshoe.charty.horizontalbar.model.GroupedHorizontalBarData
import com.himanshoe.charty.horizontalbar.model.HorizontalBarData

internal class HorizontalBarsDrawer(
    private val barHeightState: MutableState<Float>,
    private val barCount: Int,
    private val maxXValue: Float,
    private val groups: List<GroupedHorizontalBarData>,
    private val config: HorizontalBarConfig,
    private val selectedOffsetState: MutableState<Offset>,
    private val onBarClick: (HorizontalBarData) -> Unit,
    private val textColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Divides the height by barCount times 1.2, which leaves a gap of a fifth of a bar between
        // rows. For example, a height of 600 with barCount 5 gives bars 100 pixels high.
        val barHeight = drawScope.size.height.div((barCount).times(1.2f))
        // This is stored before any positioning because getTopLeft, getBottomLeft and drawBars all
        // take their bar height from this state.
        barHeightState.value = barHeight

        // Gives pixels per x unit. For example, a width of 800 with maxXValue 40 gives 20, so a
        // bar with xValue 10 is 200 pixels wide.
        val maxBarWidth = drawScope.size.width.div(maxXValue)

        val colors = arrayListOf<Color>()
        groups.forEach { groupData ->
            colors.addAll(groupData.colors)
        }

        val totalBars = arrayListOf<HorizontalBarData>()
        groups.forEach { groupData ->
            totalBars.addAll(groupData.horizontalBarData)
        }

        // colors[index] is indexed by flattened bar position, so the two lists must match
        // one-to-one. A mismatch in either direction throws.
        if (colors.size != totalBars.size) {
            throw Exception(
                "Total colors cannot be more then ${totalBars.size}"
            )
        }

        val totalHorizontalBars = arrayListOf<HorizontalBarData>()
        groups.forEach { groupData ->
            totalHorizontalBars.addAll(groupData.horizontalBarData)
        }

        totalHorizontalBars.forEachIndexed { index, horizontalBarData ->
            val selectedItem = selectedOffsetState.value
            // Right-start bars take both corners from the helpers. The tap test and the drawing
            // are otherwise the same in both branches.
            if (config.startDirection == StartDirection.Right) {
                val topLeft = getTopLeft(
                    index = index,
                    barHeightState = barHeightState,
                    size = drawScope.size,
                    horizontalBarData = horizontalBarData,
                    maxBarWidth = maxBarWidth
                )

                val barWidth = horizontalBarData.xValue * maxBarWidth
                val bottomLeft = getBottomLeft(
                    index = index,
                    barHeightState = barHeightState,
                    size = drawScope.size,
                    horizontalBarData = horizontalBarData,
                    maxBarWidth = maxBarWidth
                )
                // Only the vertical coordinate matters, and the range is inclusive at both ends,
                // so a tap exactly on a shared edge can match two bars.
                if (selectedItem.y in topLeft.y..bottomLeft.y) {
                    onBarClick.invoke(horizontalBarData)
                }
                drawBars(
                    drawScope = drawScope,
                    horizontalBarData = horizontalBarData,
                    barHeight = barHeightState.value,
                    color = colors[index],
                    showLabels = config.showLabels,
                    topLeft = topLeft,
                    barWidth = barWidth,
                    textColor = textColor
                )
            } else {
                val barWidth = horizontalBarData.xValue * maxBarWidth
                // Left-start bars sit at x 0, one row pitch of 1.2 bar heights apart. For example,
                // index 2 with 100-pixel bars starts at y 240.
                val topLeft =
                    Offset(0f, barHeightState.value * (index) * 1.2f)
                val bottomLeft = getBottomLeft(
                    index = index,
                    barHeightState = barHeightState,
                    size = drawScope.size,
                    horizontalBarData = horizontalBarData,
                    maxBarWidth = maxBarWidth
                )
                // The lower end of the span still comes from getBottomLeft, even though the top
                // comes from the local offset.
                if (selectedItem.y in topLeft.y..bottomLeft.y) {
                    onBarClick.invoke(horizontalBarData)
                }
                drawBars(
                    drawScope = drawScope,
                    horizontalBarData = horizontalBarData,
                    barHeight = barHeightState.value,
                    color = colors[index],
                    showLabels = config.showLabels,
                    topLeft = topLeft,
                    barWidth = barWidth,
                    textColor = textColor
                )
            }
        }
    }
}
