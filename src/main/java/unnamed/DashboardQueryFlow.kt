/*
 * Runs one dashboard query through the model's client and emits its result as a single flow value.
 */
package unnamed

import com.pelrafen.an3.model.cloud.dashboards.Query
import com.pelrafen.an4.ui.dashboards.widgets.tables.EventsTableModel
import kotlinx.coroutines.flow.FlowCollector

class DashboardQueryFlow(
    val model: EventsTableModel,
    val query: Query
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(model.client.dashboards().query(query))
    }
}
