package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.himanshoe.charty.pie.config.PieConfig

/**
 * Composable Pie Chart
 *
 * @param data data
 * @param modifier for chart
 * @param pieConfig config for pie
 * @param content content for pie
 */
@Composable
internal fun <T> PieChartComposable(
  data: List<T>,
  modifier: Modifier,
  pieConfig: PieConfig,
  content: @Composable () -> Unit,
): Unit =
  com.himanshoe.charty.pie.PieChart(
    data,
    modifier,
    pieConfig,
    content
  )
