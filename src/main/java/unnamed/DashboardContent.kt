/*
 * Renders the dashboard body inside a BoxScope. On a Loading.Error it shows only the error view.
 * Otherwise it shows a column of quick filters, filters and the widgets on the style's background,
 * followed by the add-filter and autorefresh dialogs when their flags are set. Callbacks are small
 * objects built once per model through remember. The autorefresh dialog's visibility is a
 * MutableState owned by the caller and shared with that dialog's callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.common.ShowDashboardContent
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DialogAutorefresh
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DialogFilter
import com.pelrafen.an4.ui.dashboards.dashboard_screen.Filters
import com.pelrafen.an4.ui.dashboards.dashboard_screen.QuickFilters
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.color

// Content of the dashboard's pull-to-refresh box: an error or the widgets, plus the open dialogs.
@Composable
fun BoxScope.DashboardContent(
    loading: Loading?,
    state: DashboardState,
    model: DashboardModel,
    dialogAutorefreshVisible: MutableState<Boolean>,
) {
    // Any other loading value, null included, falls through to the normal content.
    if (loading is Loading.Error) {
        ErrorView(loading.message, Size.L)
    } else {
        Column {
            QuickFilters(model, state)
            // Keyed on model, so the same callback instance survives recompositions until model
            // changes; the integer is the only thing telling it apart from other callbacks of the
            // same class.
            val onFilterChange = remember(model) { DashboardModelBiCallback(model, 0) }
            Filters(state, onFilterChange)
            val background = state.style?.background
            // With no style or no background, Color.Unspecified is passed, so the background
            // modifier has no colour to draw.
            val backgroundColor = if (background != null) color(background) else Color.Unspecified
            Box(modifier = Modifier.background(backgroundColor)) {
                ShowDashboardContent(state.widgets, state.layout)
            }
        }
        if (state.showDialogAddFilter) {
            // Each of the seven callbacks is remembered on its own under model and differs only in
            // its integer argument, e.g. DashboardModelCallback 0 to 4 and DashboardModelAction 1
            // and 2.
            DialogFilter(
                state,
                remember(model) { DashboardModelCallback(model, 0) },
                remember(model) { DashboardModelCallback(model, 1) },
                remember(model) { DashboardModelCallback(model, 2) },
                remember(model) { DashboardModelCallback(model, 3) },
                remember(model) { DashboardModelCallback(model, 4) },
                remember(model) { DashboardModelAction(model, 1) },
                remember(model) { DashboardModelAction(model, 2) },
            )
        }
        if (dialogAutorefreshVisible.value) {
            // The StateAction is remembered without a key, so it keeps the first
            // dialogAutorefreshVisible instance it was built with.
            DialogAutorefresh(
                remember(model) { ModelStateCallback(0, model, dialogAutorefreshVisible) },
                remember { StateAction(dialogAutorefreshVisible, 22) },
            )
        }
    }
}
