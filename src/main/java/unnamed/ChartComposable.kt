/*
 * Renders one of two composables from a single set of untyped arguments, where kind picks the
 * composable and the three nullable slots are reinterpreted for each branch.
 */
package unnamed

import androidx.compose.material.AlertDialogContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.himanshoe.charty.common.axis.AxisConfig
import com.himanshoe.charty.common.dimens.ChartDimens
import com.himanshoe.charty.line.CurveLineChart
import com.himanshoe.charty.line.config.CurveLineConfig

internal class ChartComposable(
    private val kind: Int,
    private val content: Any,
    private val colorOne: Color,
    private val colorTwo: Color,
    private val modifier: Modifier,
    private val dimensOrSlot: Any?,
    private val axisOrSlot: Any?,
    private val configOrShape: Any?
) {
    /**
     * Each cast throws ClassCastException if the arguments do not fit the branch; for example,
     * kind 0 needs configOrShape to be a Shape, while every other kind needs a CurveLineConfig
     * there.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Render() {
        when (kind) {
            // Only kind 0 takes this branch, and every other value, including negatives, draws the
            // curve chart.
            0 -> AlertDialogContent(
                content as @Composable () -> Unit,
                modifier,
                dimensOrSlot as (@Composable () -> Unit)?,
                axisOrSlot as (@Composable () -> Unit)?,
                configOrShape as Shape,
                colorOne,
                colorTwo,
            )
            else -> CurveLineChart(
                content as List<Nothing>,
                colorOne,
                colorTwo,
                modifier,
                dimensOrSlot as ChartDimens,
                axisOrSlot as AxisConfig,
                configOrShape as CurveLineConfig,
            )
        }
    }
}
