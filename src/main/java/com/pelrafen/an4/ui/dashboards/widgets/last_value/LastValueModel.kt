/*
 * Loads and holds the last-value state of one widget as LiveData. init resets the state before
 * handing the widget to WidgetModel. refresh sets Progress and starts a flow in viewModelScope:
 * LastValueQueryFlow produces results, LoadLastValue handles each one as a QueryResult, and
 * LoadItemsErrorLambda receives any failure.
 */
package com.pelrafen.an4.ui.dashboards.widgets.last_value

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.model.cloud.dashboards.QueryResult
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.WidgetModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LastValueQueryFlow
import unnamed.LoadItemsErrorLambda
import unnamed.LoadLastValue

class LastValueModel @Inject constructor(
    internal val client: IAxxonCloudClient,
    analytics: Analytics
) : WidgetModel(analytics) {

    /**
     * The internal visibility lets the helper lambdas in this module write the state.
     */
    internal val mutableState = MutableLiveData(LastValueState())
    val state: LiveData<LastValueState> = mutableState

    override fun init(widget: Widget) {
        // Clears the previous widget's value and status before super.init runs.
        mutableState.value = LastValueState()
        super.init(widget)
    }

    override fun refresh() {
        super.refresh()

        // The copy keeps the last shown value while loading.
        mutableState.value = mutableState.value?.copy(
            id = widget.id,
            title = widget.title,
            loading = Loading.Progress()
        )
        // catch sits below onEach, so a failed QueryResult cast or handler error also goes to
        // LoadItemsErrorLambda.
        flow<Any> { LastValueQueryFlow(this@LastValueModel)(this) }
            .onEach { LoadLastValue(this@LastValueModel)(it as QueryResult) }
            .catch(LoadItemsErrorLambda(this@LastValueModel))
            .launchIn(viewModelScope)
    }
}
