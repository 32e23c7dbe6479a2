/*
 * Overwrites the EventsTableModel's state with the columns, rows, table, loading flag, key names
 * and field rows of the given TableState.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.tables.EventsTableModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState

internal suspend fun EventsTableModel.TableStateUpdater2(tableState: TableState) {

	// If the current state is null it stays null, and fields not listed keep their existing
	// values.
	_state.value = _state.value?.copy(
		columns = tableState.columns,
		rows = tableState.rows,
		table = tableState.table,
		loading = tableState.loading,
		keyColumnNames = tableState.keyColumnNames,
		keyRowNames = tableState.keyRowNames,
		fieldRows = tableState.fieldRows
	)
}
