/*
 * Renders the dashboards list inside a pull-to-refresh container padded by the given insets. The
 * refresh indicator shows while loading is in progress, and a pull calls loadDashboards on the
 * model. The list itself is drawn from the shared state, item list and search query passed in.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsState
import com.pelrafen.an4.ui.utils.Loading

internal class DashboardsContent(private val dashboardsState: DashboardsState, private val model: DashboardsModel, private val items: SnapshotStateList<String>, private val searchQuery: MutableState<String>) {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // The indicator is tied to dashboardsState, so it hides only once the state's loading value
    // leaves Progress.
    PullToRefreshBox(dashboardsState.loading is Loading.Progress, { model.loadDashboards(); Unit }, Modifier.padding(paddingValues)) {
      DashboardsPullRefreshContent(dashboardsState, items, searchQuery)
    }
  }
}
