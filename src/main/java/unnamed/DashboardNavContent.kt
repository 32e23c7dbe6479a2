/*
 * Shows DashboardView for navTarget's dashboard id. Any navTarget that is not NavTarget.Dashboard
 * makes the cast throw.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardView
import com.pelrafen.an4.ui.utils.NavTarget

@Composable
internal fun DashboardNavContent(
    navTarget: NavTarget,
    modifier: Modifier
) {
    DashboardView(
        dashboardId = (navTarget as NavTarget.Dashboard).dashboardId
    )
}
