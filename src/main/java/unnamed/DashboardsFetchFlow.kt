/*
 * Fetches dashboards through the model's client and emits the result once to the collector.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun DashboardsFetchFlow(it: FlowCollector<Any>, model: DashboardsModel) {
    it.emit(model.client.dashboards().dashboards())
}
