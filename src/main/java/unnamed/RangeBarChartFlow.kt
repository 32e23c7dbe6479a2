/*
 * Emits the result of running the widget's query through the model client's dashboards object.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.RangeBarChartModel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.emitRangeBarChart(model: RangeBarChartModel) {
    val cloud = model.client.dashboards()
    emit(cloud.query(model.widget.query))
}
