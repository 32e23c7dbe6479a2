/*
 * Supplies a one-shot flow body that emits the dashboards client's timeperiods for the given ID,
 * looked up with the model's periodCache.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import kotlinx.coroutines.flow.FlowCollector

public class DashboardsTimePeriodsFlow(
    `this$0`: DashboardsModel,
    `$timePeriodID`: String?,
) : suspend (FlowCollector<Any?>) -> Unit {
    public val `$timePeriodID`: String? = `$timePeriodID`

    public val `this$0`: DashboardsModel = `this$0`

    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val dashboards = this.`this$0`.client.dashboards()
        // The !! throws NullPointerException when the ID is null, so nothing is emitted.
        val timePeriodId = this.`$timePeriodID`!!
        val cache = this.`this$0`.periodCache
        collector.emit(dashboards.timeperiods(timePeriodId, cache))
    }
}
