/*
 * Merges a loaded TableState into PivotTableModel._state by copying the current value with the
 * incoming columns, rows, table, loading flag and key and field lists, so every other field keeps
 * its current value.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.tables.PivotTableModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState

import timber.log.Timber

class PivotTableStateUpdater(private val model: PivotTableModel) {

    fun update(state: TableState) {
        Timber.d("loaded item")
        val pivotTableModelState = model._state
        // If the current value is null, the safe call gives null, so null is stored and the
        // incoming state is dropped.
        val copyTableState = model._state.value?.copy(
            columns = state.columns,
            rows = state.rows,
            markedRows = state.markedRows,
            table = state.table,
            loading = state.loading,
            keyColumnNames = state.keyColumnNames,
            keyRowNames = state.keyRowNames,
            fieldRows = state.fieldRows,
            fieldCols = state.fieldCols
        )

        pivotTableModelState.value = copyTableState
    }
}
