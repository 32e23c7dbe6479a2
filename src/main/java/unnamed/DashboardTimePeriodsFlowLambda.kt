/*
 * Emits, once, the time periods the dashboards client returns for the model's language and period
 * cache.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import kotlinx.coroutines.flow.FlowCollector

class DashboardTimePeriodsFlowLambda(
    private val model: DashboardModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(model.client.dashboards().timeperiods(model.language, model.periodCache))
    }
}
