package unnamed

import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel

// Dashboard action selected by kind: refresh, remove filter clause, add filter clause
// or request the filter dialog.
class DashboardAction(
    private val model: DashboardModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0, 1 or 2 requests the filter dialog, negative values included.
        when (kind) {
            0 -> model.refresh()
            1 -> model.removeFilterClause()
            2 -> model.addFilterClause()
            else -> model.requestFilterDialog()
        }
    }
}
