package unnamed

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.DropDownChip
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState
import com.pelrafen.an4.ui.dashboards.dashboard_screen.operationTranslations

// Written from its caller (Filters in DashboardView): the common filter's chips: the period to
// choose, its from and to bounds (each opens the date picker through onPeriodField), one chip a
// clause (a tap removes it) and the chip that opens the add-filter dialog.
@Composable
fun FiltersContent(
    state: DashboardState,
    model: DashboardModel,
    showPicker: Boolean,
    onShowPicker: (Boolean) -> Unit,
    onPeriodField: (PeriodField) -> Unit,
) {
    val periods = state.filterPeriodsToChoose
    DropDownChip(
        subtitle = state.filterPeriod.translation.ifEmpty { state.filterPeriod.type },
        items = periods.map { it.translation.ifEmpty { it.type } },
        onClick = { index -> model.setFilterPeriod(periods[index]) },
    )
    AssistChip(
        onClick = { onPeriodField(PeriodField.FROM) },
        label = { Text("${stringResource(R.string.time_from)} ${state.filterPeriod.displayTimeFrom}") },
    )
    AssistChip(
        onClick = { onPeriodField(PeriodField.TO) },
        label = { Text("${stringResource(R.string.time_to)} ${state.filterPeriod.displayTimeTo}") },
    )
    state.filterClauses.forEach { clause ->
        val op = stringResource(operationTranslations[clause.op] ?: R.string.unknown_operation)
        AssistChip(
            onClick = { model.removeFilterClause(clause) },
            label = { Text("${clause.fieldTranslation ?: clause.field} $op ${clause.value.joinToString(", ")}") },
        )
    }
    AssistChip(
        onClick = DashboardAction(model, 3),
        label = { Text(stringResource(R.string.add_filter_type)) },
    )
}
