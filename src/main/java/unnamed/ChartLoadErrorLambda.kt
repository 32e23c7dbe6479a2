/*
 * Builds a flow error handler that logs the failure, then sets the chart state to Empty for
 * NoSuchElementException or to Error otherwise, and clears its curves.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.chart.ChartModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.util.NoSuchElementException

@Suppress("FunctionName")
fun ChartLoadErrorLambda(
    model: ChartModel
): suspend FlowCollector<*>.(Throwable) -> Unit = { error ->
    Timber.e(error, "error load items")

    val result = when (error is NoSuchElementException) {
        true -> Loading.Empty
        // A null message becomes the text "null" through toString.
        false -> Loading.Error(error.message.toString())
    }

    model.stateData.value = model.stateData.value?.copy(
        loading = result,
        curves = emptyList()
    )
}
