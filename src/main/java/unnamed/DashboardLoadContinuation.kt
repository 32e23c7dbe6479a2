/*
 * Applies a loaded dashboard to the screen model: the model stores it, counts one more pending
 * load and passes the dashboard style's background down to widgets. It then stamps each widget
 * with that count, fills dependencies, quick filters and periods, and publishes an updated copy of
 * the UI state.
 */
package unnamed

import com.pelrafen.an3.api.util.deepCopy
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import com.pelrafen.an4.ui.utils.Loading

suspend fun DashboardLoadContinuation(dashboard: Dashboard, model: DashboardModel) {
    model.dashboard = dashboard
    model.pendingCount++
    val style = model.dashboard.style
    if (style != null) {
        style.background?.let { background ->
            if (background.isNotEmpty()) {
                // Only widgets with an empty background inherit the dashboard background; widgets
                // that already have one keep it.
                for (widget in model.dashboard.widgets.filter { it.style.background.isEmpty() }) {
                    widget.style.background = model.dashboard.style?.background ?: ""
                }
            }
        }
    }
    for (widget in model.dashboard.widgets) {
        // Every widget gets the same value: if pendingCount was 2, it is now 3 and each widget's
        // counter becomes 3.
        widget.counter = model.pendingCount
    }
    DependencyManager.fill(model.dashboard)
    val quickFilter = model.dashboard.commonFilterValue?.quickFilters?.values ?: emptyList()
    model.showQuickFilters(quickFilter)
    val periods = model.dashboard.commonFilterValue?.periods ?: emptyList()
    model.fillPeriodsToChoose(periods)
    val state = model.stateData.value.deepCopy()
    // If stateData holds null, this block is skipped and null is written back below.
    state?.let {
        state.title = model.dashboard.title
        state.description = model.dashboard.description
        state.widgets = model.dashboard.widgets
        state.layout = model.dashboard.layout
        state.style = model.dashboard.style
        state.commonFilter = model.dashboard.commonFilter
        state.loading = Loading.Idle
    }
    model.stateData.value = state
    // Runs only after the new state is published.
    model.setDefaultTimePeriod()
}
