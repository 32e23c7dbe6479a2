/*
 * Flow body that runs the widget's dashboard query through the model's client and emits the single
 * result to the collector.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.last_value.LastValueModel
import kotlinx.coroutines.flow.FlowCollector

class LastValueQueryFlow(
    private val model: LastValueModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(
            model.client.dashboards()
                .query(model.widget.query)
        )
    }
}
