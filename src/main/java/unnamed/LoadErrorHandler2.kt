/*
 * Logs a load failure and sets the chart model's state to Empty for NoSuchElementException or to
 * Error with the message otherwise, clearing the items.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.RangeBarChartModel
import java.util.NoSuchElementException

class LoadErrorHandler2(private val model: RangeBarChartModel) {

    fun handle(error: Throwable) {
        timber.log.Timber.Forest.e(error, "error load items")
        val result = if (error is NoSuchElementException) {
            com.pelrafen.an4.ui.utils.Loading.Empty
        } else {
            com.pelrafen.an4.ui.utils.Loading.Error(error.message.toString())
        }
        val stateData = model.mutableState
        // A null state value stays null.
        stateData.value = stateData.value?.copy(loading = result, items = emptyList())
    }
}
