/*
 * Deferred composable that draws a CurveLineChart from stored arguments. Its two constructors take
 * the same arguments with color and secondData swapped. Each records in kind which order it
 * received, so invoke calls the CurveLineChart overload with that same parameter order.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.himanshoe.charty.common.axis.AxisConfig
import com.himanshoe.charty.common.dimens.ChartDimens
import com.himanshoe.charty.line.CurveLineChart
import com.himanshoe.charty.line.config.CurveLineConfig

class CurveLineChartLambda : @Composable () -> Unit {
  /**
   * 0 for the color-before-secondData constructor and 1 for the secondData-before-color one; it is
   * set once and never changed.
   */
  val kind: Int
  val data: List<*>
  val color: Color
  val secondData: List<*>
  val modifier: Modifier
  val chartDimens: ChartDimens
  val axisConfig: AxisConfig
  val curveLineConfig: CurveLineConfig

  public constructor(
    data: List<*>,
    color: Color,
    secondData: List<*>,
    modifier: Modifier,
    chartDimens: ChartDimens,
    axisConfig: AxisConfig,
    curveLineConfig: CurveLineConfig,
  ) : super() {
    this.kind = 0
    this.data = data
    this.color = color
    this.secondData = secondData
    this.modifier = modifier
    this.chartDimens = chartDimens
    this.axisConfig = axisConfig
    this.curveLineConfig = curveLineConfig
  }

  public constructor(
    data: List<*>,
    secondData: List<*>,
    color: Color,
    modifier: Modifier,
    chartDimens: ChartDimens,
    axisConfig: AxisConfig,
    curveLineConfig: CurveLineConfig,
  ) : super() {
    this.kind = 1
    this.data = data
    this.secondData = secondData
    this.color = color
    this.modifier = modifier
    this.chartDimens = chartDimens
    this.axisConfig = axisConfig
    this.curveLineConfig = curveLineConfig
  }

  /**
   * The List<Nothing> casts below are unchecked and only satisfy the chart's generic signatures;
   * element types are not verified at this point.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  public override operator fun invoke() {
    // Any nonzero kind takes this branch, though the constructors only ever assign 1.
    if (kind != 0) {
      CurveLineChart(
        data as List<Nothing>,
        secondData as List<Nothing>,
        color,
        modifier,
        chartDimens,
        axisConfig,
        curveLineConfig,
      )
    } else {
      CurveLineChart(
        data as List<Nothing>,
        color,
        secondData as List<Nothing>,
        modifier,
        chartDimens,
        axisConfig,
        curveLineConfig,
      )
    }
  }
}
