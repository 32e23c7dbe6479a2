/*
 * Builds the dashboard screen. DashboardView fetches a DashboardModel keyed by dashboard id,
 * observes its LiveData state, and passes that state, the model and a shared filter-visibility
 * flag to the top bar and body of a Scaffold. Filters and QuickFilters draw filter chips in a
 * wrapping row from the same state, and each draws nothing when its part of the state is switched
 * off or empty. Edits go back to the model through its setters or through callbacks, and the
 * model's next state update recomposes the screen.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.DialogDateTimePicker
import com.pelrafen.an4.ui.utils.theme.Margin
import com.google.accompanist.flowlayout.FlowRow
import unnamed.DashboardContent
import unnamed.DashboardTopBar
import unnamed.FiltersContent
import unnamed.PeriodField
import unnamed.TimeUtils

@ExperimentalMaterial3Api
@Composable
fun DashboardView(
    dashboardId: String
) {
    // Keyed by dashboardId, so each dashboard id gets its own model in the current ViewModel
    // store; the factory runs only when no model exists under that key, and it takes the instance
    // from App.component with an unchecked cast.
    val model = viewModel(
        modelClass = DashboardModel::class.java,
        key = dashboardId,
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                val model = App.component.dashboardViewModel() as T
                return model
            }
        }
    )
    // DashboardState() is shown until the LiveData emits its first value.
    val value by model.state.observeAsState(DashboardState())

    // Kept here so the top bar and the content read and change one shared flag.
    var showFilter by remember { mutableStateOf(false) }

    // Runs on every recomposition, so each state update calls init again with the same id.
    model.init(dashboardId)


    Scaffold(
        topBar = {
            DashboardTopBar(
                value,
                model,
                showFilter
            ) { showFilter = it }
        },
        content = { paddings ->
            DashboardContent(paddings, value, model, showFilter) { showFilter = it }
        }
    )
}

@Composable
fun Filters(
    model: DashboardModel,
    state: DashboardState
) {
    if (!state.commonFilter) {
        return
    }

    // Tracks which period bound the date-time dialog is editing; OFF means no dialog is shown.
    var periodField by remember { mutableStateOf(PeriodField.OFF) }
    var showPicker by remember { mutableStateOf(false) }

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Margin.l, vertical = Margin.m),
        mainAxisSpacing = Margin.m
    ) {
        FiltersContent(
            state,
            model,
            showPicker,
            { showPicker = it },
            { periodField = it })
    }
    if (periodField != PeriodField.OFF) {
        val timeLong: Long = when (periodField) {
            // Never reached inside this branch, but needed to make the when exhaustive.
            PeriodField.OFF -> 0L
            PeriodField.FROM -> state.filterPeriod.longTimeFrom
            PeriodField.TO -> state.filterPeriod.longTimeTo
        }
        // An unset bound of the period opens the picker at the default time
        DialogDateTimePicker(
            timeMillis = if (timeLong == 0L)
                TimeUtils.now()
            else
                timeLong,
            onDismiss = {
                periodField = PeriodField.OFF
            },
            onConfirm = {
                // The picked time goes to the bound being edited.
                if (periodField == PeriodField.FROM) model.setFilterTimeFrom(it.timeInMillis)
                else model.setFilterTimeTo(it.timeInMillis)
                periodField = PeriodField.OFF
            }
        )
    }
}

@Composable
fun QuickFilters(
    state: DashboardState,
    onSelectionChanged: (DashboardState.QFilter, Boolean) -> Unit,
) {
    val quickFilters = state.quickFilters
    if (quickFilters.isEmpty()) {
        return
    }

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Margin.l, vertical = Margin.m),
        mainAxisSpacing = Margin.m
    ) {
        QuickFiltersContent(
            quickFilters,
            onSelectionChanged
        )
    }
}
