/*
 * Holds the arguments of one bar chart call so the chart can run again with the same inputs when
 * Compose calls invoke(composer, changed). Kind picks the chart: zero draws the vertical BarChart
 * and any other value draws HorizontalBarChart. The axis and bar configs are typed Any so one
 * holder serves both charts.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.himanshoe.charty.bar.BarChart
import com.himanshoe.charty.bar.config.BarConfig
import com.himanshoe.charty.common.axis.AxisConfig
import com.himanshoe.charty.common.dimens.ChartDimens
import com.himanshoe.charty.horizontalbar.HorizontalBarChart
import com.himanshoe.charty.horizontalbar.axis.HorizontalAxisConfig
import com.himanshoe.charty.horizontalbar.config.HorizontalBarConfig

class ChartContentLambda(
@JvmField val data: List<Any?>,
@JvmField val size: Long,
@JvmField val onBarClick: (Any?) -> Unit,
@JvmField val modifier: Modifier,
@JvmField val chartDimens: ChartDimens,
@JvmField val axisConfig: Any,
@JvmField val barConfig: Any,
@JvmField val changedFlags: Int,
@JvmField val defaultFlags: Int,
val kind: Int
) : (Composer?, Int) -> Unit {
    // Restarts the chart with the captured arguments
    override fun invoke(composer: Composer?, changed: Int) {
        // Each config is cast to the type that kind selects, so a holder with vertical configs but
        // a non-zero kind throws ClassCastException.
        if (kind != 0) {
            // OR-ing 1 into changedFlags sets the lowest bit, which Compose reads as a forced
            // recomposition.
            HorizontalBarChart(
                data,
                size,
                onBarClick,
                modifier,
                chartDimens,
                axisConfig as HorizontalAxisConfig,
                barConfig as HorizontalBarConfig,
                composer,
                changedFlags or 1,
                defaultFlags
            )
        } else {
            BarChart(
                data,
                size,
                onBarClick,
                modifier,
                chartDimens,
                axisConfig as AxisConfig,
                barConfig as BarConfig,
                composer,
                changedFlags or 1,
                defaultFlags
            )
        }
    }
}
