/*
 * Lays out the dashboard body from one DashboardState snapshot. The loading field picks a spinner,
 * an error or the full content. The dialog flag is checked on its own after the column, so the
 * dialog can sit over any of those three. User actions go back to DashboardModel, either directly
 * from the quick-filter chips or through the callback objects built for the dialog.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.dashboards.common.ShowDashboardContent
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DialogFilter
import com.pelrafen.an4.ui.dashboards.dashboard_screen.Filters
import com.pelrafen.an4.ui.dashboards.dashboard_screen.QuickFilters
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Size

// Written from its caller (DashboardView): under the top bar, the quick filters, the common filter
// (while shown) and the widgets, or the load's progress or error; and the add-filter dialog while
// the model asks for it.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardContent(
    paddings: PaddingValues,
    state: DashboardState,
    model: DashboardModel,
    showFilter: Boolean,
    onShowFilter: (Boolean) -> Unit,
) {
    // Padding is applied before fillMaxSize, so the column fills only the space left inside the
    // given insets.
    Column(modifier = Modifier.padding(paddings).fillMaxSize()) {
        // Binding loading to a val lets the Error branch read its message by smart cast; any value
        // that is neither Progress nor Error shows the content.
        when (val loading = state.loading) {
            is Loading.Progress -> LoadingView()
            is Loading.Error -> ErrorView(loading.message, Size.L)
            else -> {
                // Only the filter's id and the new selection reach the model, not the filter
                // object.
                QuickFilters(state) { filter, selected -> model.onQuickFilterClick(filter.id, selected) }
                if (showFilter) Filters(model, state)
                ShowDashboardContent(state.widgets, state.layout)
            }
        }
    }
    // This sits outside the Column, so the dialog is composed even while progress or an error is
    // shown.
    if (state.showDialogAddFilter) {
        // The dialog gets seven callbacks: DashboardFilterAction kinds 0 to 4 and DashboardAction
        // kinds 1 and 2, all on the same model.
        DialogFilter(
            state,
            DashboardFilterAction(model, 0),
            DashboardFilterAction(model, 1),
            DashboardFilterAction(model, 2),
            DashboardFilterAction(model, 3),
            DashboardFilterAction(model, 4),
            DashboardAction(model, 1),
            DashboardAction(model, 2),
        )
    }
}
