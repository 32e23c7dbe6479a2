/*
 * Logs a failed load and puts the pivot table state into an error load carrying the message; a
 * null state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.tables.PivotTableModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class PivotTableErrorHandler(private val model: PivotTableModel) {
    /**
     * A null message becomes the text "null" through toString.
     */
    fun handle(err: Throwable) {
        Timber.e(err, "error load items")
        model._state.value = model._state.value?.copy(
            loading = Loading.Error(
                err.message.toString()
            )
        )
    }
}
