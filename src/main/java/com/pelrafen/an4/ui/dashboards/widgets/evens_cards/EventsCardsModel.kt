/*
 * Runs a widget's cloud query and publishes the rows as event cards through observable state. init
 * clears the state before passing the widget to the base class. refresh then sets a progress
 * status, maps each result row to a Card using the visualization's field names, and stores either
 * the cards or an error. Only mutableState is written; state is its read-only view.
 */
package com.pelrafen.an4.ui.dashboards.widgets.evens_cards

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.WidgetModel
import com.pelrafen.an4.utils.transformFieldValue

import javax.inject.Inject
import timber.log.Timber

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class EventsCardsModel @Inject constructor(
    val client: IAxxonCloudClient,
    val fieldsCache: Cache<Map<String, String>>,
    analytics: Analytics
) : WidgetModel(analytics) {

    internal val mutableState = MutableLiveData(EventCardState())
    val state: LiveData<EventCardState> = mutableState

    override fun init(widget: Widget) {
        // Drops cards left from a previously bound widget before the base class takes the new one.
        mutableState.value = EventCardState()
        super.init(widget)
    }

    override fun refresh() {
        super.refresh()
        // copy keeps the cards already shown visible while the new load is in progress.
        mutableState.value = mutableState.value?.copy(loading = Loading.Progress())

        flow {
            // The query runs only once launchIn starts collection in viewModelScope, so it is
            // cancelled when the model is cleared.
            emit(client.query(widget.query))
        }.map {
            // Each result row becomes one card; a field missing from the row reaches
            // transformFieldValue as an empty string.
            it.result.map { item ->
                Card(
                    title = transformFieldValue(
                        widget.visualization.title,
                        item[widget.visualization.title] ?: "",
                        fieldsCache
                    ),
                    subtitle = transformFieldValue(
                        widget.visualization.subtitle,
                        item[widget.visualization.subtitle] ?: "",
                        fieldsCache
                    ),
                    imageUrl = transformFieldValue(
                        widget.visualization.image,
                        item[widget.visualization.image] ?: "",
                        fieldsCache
                    )
                )
            }
        }.onEach {
            mutableState.value = EventCardState(
                cards = it,
                loading = Loading.Idle
            )
        }.catch { exception ->
            Timber.e(exception, "Failed load cards widget with ${exception.message}")
            // catch also receives failures thrown in map and onEach above, so the cards are
            // emptied and the message, or a default text, is shown.
            mutableState.value = EventCardState(
                cards = listOf(),
                loading = Loading.Error(exception.message ?: "Failed load data")
            )
        }.launchIn(viewModelScope)
    }

}
