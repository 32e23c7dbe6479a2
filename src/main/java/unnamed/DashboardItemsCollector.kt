/*
 * Puts the received items into the model's state widgets, leaving a null state null, then sets the
 * default time period.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel

class DashboardItemsCollector(val model: DashboardModel) {
    suspend operator fun invoke(items: List<DashboardItem>) {
        model.stateData.value = model.stateData.value?.copy(widgets = items)
        model.setDefaultTimePeriod()
    }
}
