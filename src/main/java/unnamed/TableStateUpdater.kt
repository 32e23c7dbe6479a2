/*
 * Logs each loaded TableState and copies its table fields into the model's current state.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.tables.AggrTableModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState
import timber.log.Timber

class TableStateUpdater(private val model: AggrTableModel) : suspend (TableState) -> Unit {

    override suspend fun invoke(state: TableState) {
        Timber.d("loaded item")
        // If the current state is null, copy is skipped and the state stays null, so the loaded
        // data is dropped.
        model._state.value = model._state.value?.copy(
            columns = state.columns,
            rows = state.rows,
            markedRows = state.markedRows,
            table = state.table,
            loading = state.loading,
            keyColumnNames = state.keyColumnNames,
            keyRowNames = state.keyRowNames,
            fieldRows = state.fieldRows
        )
    }
}
