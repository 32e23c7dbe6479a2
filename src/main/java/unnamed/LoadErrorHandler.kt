/*
 * Handles a failed item load for an aggregated table: it logs the throwable, then replaces the
 * table state with a copy marked as a load error.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.pelrafen.an4.ui.dashboards.widgets.tables.AggrTableModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.BaseTableWidgetModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState
import com.pelrafen.an4.ui.utils.Loading

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class LoadErrorHandler(private val model: AggrTableModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable
    ) {
        Timber.e(error, "error load items")

        val tableModel: BaseTableWidgetModel = model
        val state: MutableLiveData<TableState> = tableModel._state
        // copy keeps every other field of the current state; if the state holds no value yet, the
        // safe call yields null. A null message becomes the text "null" through toString.
        state.value = tableModel._state.value?.copy(
            loading = Loading.Error(
                error.message.toString()
            )
        )
    }
}
