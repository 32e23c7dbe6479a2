/*
 * Turns a dashboard model into a one-argument callback whose action code picks the filter update:
 * codes 2 and 3 both set a value but pass different flags, and any other code removes one.
 */
package unnamed

import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel

class DashboardFilterAction(private val model: DashboardModel, private val actionType: Int) : (Any) -> Unit {
    override fun invoke(data: Any) {
        when (actionType) {
            // Each branch casts its argument, so a mismatched type throws ClassCastException.
            0 -> model.setFilterField(data as Translation)
            1 -> model.setFilterOperation(data as String)
            2 -> model.setFilterValue(data as String, false)
            3 -> model.setFilterValue(data as String, true)
            else -> model.removeFilterValue(data as String)
        }
    }
}
