/*
 * Holds one counter widget's state as LiveData for the UI. init copies the widget's id and title
 * into the state before passing the widget to the base model. refresh clears the value and sets
 * loading to Progress. It then collects CounterQueryFlow in viewModelScope, hands each result to
 * CounterUpdateLambda, and turns any thrown error into Loading.Error carrying its message.
 */
package com.pelrafen.an4.ui.dashboards.widgets.counter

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
import kotlinx.coroutines.flow.map
import unnamed.CounterQueryFlow
import unnamed.CounterUpdateLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CounterModel @Inject constructor(
    internal val client: IAxxonCloudClient,
    analytics: Analytics,
) : WidgetModel(analytics) {

    internal val stateData = MutableLiveData(CounterState())
    val state: LiveData<CounterState> = stateData

    override fun init(widget: Widget) {
        stateData.value = stateData.value?.copy(
            id = widget.id,
            title = widget.title,
        )
        super.init(widget)
    }

    override fun refresh() {
        super.refresh()
        stateData.value = stateData.value?.copy(
            value = "",
            loading = Loading.Progress()
        )
        // The cast throws for any element that is not a QueryResult, and catch reports that as
        // Loading.Error too. catch only sees failures upstream of it, which includes errors thrown
        // inside onEach.
        CounterQueryFlow(this).map { it as QueryResult }
            .onEach(CounterUpdateLambda())
            .catch {
                stateData.value = stateData.value?.copy(
                    loading = Loading.Error(it.message.orEmpty())
                )
            }
            .launchIn(viewModelScope)
    }
}
