/*
 * Stores the arguments of one Charty CombinedBarChart call and replays them when invoked as a
 * composable. The kind value chooses between two overloads that differ only in where the labels
 * and the tint go.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.himanshoe.charty.combined.CombinedBarChart
import com.himanshoe.charty.combined.config.CombinedBarConfig
import com.himanshoe.charty.common.axis.AxisConfig
import com.himanshoe.charty.common.dimens.ChartDimens

/**
 * Data and labels are kept untyped and cast unchecked in invoke, so a list with the wrong element
 * type fails only when the chart reads its elements.
 */
class CombinedBarChartLambda(
  private val kind: Int,
  private val data: List<*>,
  private val onBarClick: Function1<*, Unit>,
  private val tint: Color,
  private val labels: List<*>,
  private val modifier: Modifier,
  private val axisConfig: AxisConfig,
  private val chartDimens: ChartDimens,
  private val barConfig: CombinedBarConfig,
) {
  // Kind 0 calls the overload that takes the labels before the colour, any other kind the one that takes the colour first.
  @Composable
  operator fun invoke() = 
    if (kind == 0) CombinedBarChart(data as List<Nothing>, onBarClick as (Any?) -> Unit, labels as List<Nothing>, tint, modifier, axisConfig, chartDimens, barConfig)  
    else CombinedBarChart(data as List<Nothing>, onBarClick as (Any?) -> Unit, tint, labels as List<Nothing>, modifier, axisConfig, chartDimens, barConfig)
  
}
