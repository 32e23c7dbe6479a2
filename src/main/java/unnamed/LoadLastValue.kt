/*
 * Applies a loaded QueryResult to the last-value widget: an empty result marks loading as Empty;
 * otherwise the first row's entry for the widget's configured field becomes the shown value, and
 * loading goes to Idle.
 */
package unnamed

import com.pelrafen.an3.model.cloud.dashboards.QueryResult
import com.pelrafen.an4.ui.dashboards.widgets.last_value.LastValueModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class LoadLastValue(val model: LastValueModel) {
    suspend operator fun invoke(result: QueryResult) {
        Timber.d("loaded item")
        val isResultEmpty = result.result.isEmpty()

        // Returning here keeps the previous value, since the Empty branch leaves value untouched.
        if (isResultEmpty) {
            model.mutableState.value = model.mutableState.value?.copy(
                loading = Loading.Empty
            )
            return
        }

        val propertyName = model.widget.visualization.field
        // Only the first row is read: with rows [{temp: 21}, {temp: 22}] and field temp, the
        // result is 21, and a row without temp gives the empty string.
        val value = result.result
            .firstOrNull()
            ?.get(propertyName)
        val data = model.mutableState
        data.value = model.mutableState.value?.copy(
            value = value ?: "",
            loading = Loading.Idle
        )
    }
}
