/*
 * Builds the dashboard's top app bar and owns one piece of local state: whether the auto-refresh
 * interval dialog is open. The filter switch keeps no flag of its own; it reports the negated
 * value it was given through onShowFilter, so the caller holds the truth. A non-empty
 * state.refreshEstimateValue is the single signal for auto-refresh. It both shows the countdown
 * text and makes the timer button call the model directly instead of opening the dialog.
 */
package unnamed

import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DialogAutorefresh
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.fendetor.appyx.components.backstack.operation.pop

// Written from its caller (DashboardView): the dashboard's title with back, the common filter
// switch (when the dashboard has a common filter), auto-refresh (its countdown beside it) and
// refresh.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardTopBar(
    state: DashboardState,
    model: DashboardModel,
    showFilter: Boolean,
    onShowFilter: (Boolean) -> Unit,
) {
    // Because remember is used, the flag survives recomposition but is dropped when the bar leaves
    // composition, so the dialog starts closed on return.
    val showAutorefresh = remember { mutableStateOf(false) }
    if (showAutorefresh.value) {
        // Both callbacks clear the flag; on a selection it is cleared before the model receives
        // the chosen time and unit.
        DialogAutorefresh(
            onSelected = { time, unit ->
                showAutorefresh.value = false
                model.autorefreshStart(time, unit)
            },
            onDismiss = { showAutorefresh.value = false },
        )
    }
    TopAppBar(
        title = { Text(text = state.title) },
        navigationIcon = {
            IconButton(onClick = { App.backstack?.pop() }) {
                Icon(Iconz.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (state.commonFilter) {
                // This negates the parameter rather than local state, so the switch only changes
                // when the caller updates showFilter.
                IconButton(onClick = { onShowFilter(!showFilter) }) {
                    Icon(Iconz.FilterList, contentDescription = stringResource(R.string.filter))
                }
            }
            if (state.refreshEstimateValue.isNotEmpty()) {
                // Empty text means no countdown; the timer button below branches on the same
                // check.
                Text(text = state.refreshEstimateValue)
            }
            // Running auto-refresh stops on a tap; else the interval dialog opens.
            IconButton(onClick = {
                if (state.refreshEstimateValue.isNotEmpty()) model.autorefreshStart() else showAutorefresh.value = true
            }) {
                Icon(Iconz.Timer, contentDescription = stringResource(R.string.autorefresh))
            }
            IconButton(onClick = DashboardAction(model, 0)) {
                // Here kind 0 of DashboardAction is the refresh button's handler; DashboardContent
                // passes kinds 1 and 2 to the add-filter dialog.
                Icon(Iconz.Refresh, contentDescription = stringResource(R.string.refresh))
            }
        }
    )
}
