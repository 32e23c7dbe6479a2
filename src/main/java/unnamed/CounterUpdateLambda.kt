/*
 * Builds a suspend callback on CounterModel that turns a query result into counter display state.
 * An empty result sets loading to Empty. Otherwise it reads the first row's value for the first
 * field's aggregation function and clamps negatives if configured. It then rounds the value by
 * decimalPoints and fills value, mark, subtitle and Idle loading. Each write copies stateData's
 * current value, so nothing changes while it is null.
 */
package unnamed

import com.pelrafen.an3.model.cloud.dashboards.QueryResult
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.reference
import com.pelrafen.an4.utils.roundToDecPoints
import kotlin.math.log10
import kotlin.math.roundToInt

import timber.log.Timber

fun CounterModel.CounterUpdateLambda(): suspend (QueryResult) -> Unit = { queryResult ->
    if (queryResult.result.isEmpty()) {
        // Loading switches to Empty; a null state stays null.
        stateData.value = stateData.value?.copy(loading = Loading.Empty)
    } else {
        Timber.d("loaded item: ${queryResult.result}")

        val aggregationFunc = widget.query.fields?.firstOrNull()?.aggregationFunc

        // A missing row, missing key or non-numeric text all fall back to 0.0.
        val valueOrigin = queryResult.result.firstOrNull()?.get(aggregationFunc)?.toDoubleOrNull() ?: 0.0
        val value = if (widget.visualization.forbidNegativeValues && valueOrigin < 0)
            0.0
        else
            valueOrigin
        val decimalPoints = widget.visualization.decimalPoints
        // For decimalPoints 0.01, log10(10)=1, so the multiplier is 2. For 1.0 or null,
        // log10(1000)=3, so it is 0 and the value is shown as an integer.
        val multiplier: Int = 3 - log10((decimalPoints ?: 1.0) / 0.001).roundToInt()
        val reference = reference(value, widget.visualization)
        // The Boolean from reference sets mark and picks referenceText over defaultText.
        stateData.value = stateData.value?.copy(
            value = (if (multiplier == 0) value.roundToInt().toString() else roundToDecPoints(value, multiplier).toString()),
            mark = reference,
            subtitle = if (reference) widget.visualization.referenceText else widget.visualization.defaultText,
            loading = Loading.Idle
        )
    }
}
