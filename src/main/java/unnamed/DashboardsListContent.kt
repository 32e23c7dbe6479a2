package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsState
import com.pelrafen.an4.ui.dashboards.dashboards_list.DownloadingProgress
import com.pelrafen.an4.ui.dashboards.dashboards_list.ListItemDashboard
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.SimpleEmptyView
import com.pelrafen.an4.ui.utils.theme.Margin

// Written from its caller (DashboardsView): the list of the account's dashboards, pulled down to
// reload, with the progress of the field values being fetched above it while that runs.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardsContent(
    state: DashboardsState,
    viewModel: DashboardsModel,
    listDownloading: SnapshotStateList<String>,
    cloudUrl: MutableState<String>,
) {
    PullToRefreshBox(
        isRefreshing = state.loading is Loading.Progress,
        onRefresh = { viewModel.refresh() },
        modifier = Modifier.fillMaxSize(),
    ) {
        if (state.items.isEmpty() && state.loading !is Loading.Progress) {
            SimpleEmptyView()
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = Margin.spacing),
            verticalArrangement = Arrangement.spacedBy(Margin.spacing),
        ) {
            val valuesLoading = state.valuesLoading
            if (valuesLoading is Loading.Progress) {
                item { DownloadingProgress(valuesLoading.progress.coerceAtLeast(0f)) }
            }
            items(state.items) { dashboard -> ListItemDashboard(dashboard) }
        }
    }
}
