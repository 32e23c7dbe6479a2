/*
 * Base view model for a widget: init stores the widget, logs, reports the screen name to
 * analytics, refreshes once, then launches a refresh collector job in viewModelScope that is
 * cancelled when init runs again or the model is cleared.
 */
package com.pelrafen.an4.ui.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.WidgetRefreshCollector

abstract class WidgetModel(private val analytics: Analytics) : ViewModel() {
    private var job: Job? = null
    var widget: Widget = Widget()

    open fun cancel() {
        job?.cancel()
    }

    open fun init(widget: Widget) {
        Timber.i("init model of ${widget.type} with ${widget.id}")
        analytics.screenShown(javaClass.simpleName)
        this.widget = widget
        refresh()
        // Cancelling the previous job first keeps only one collector running when init is called
        // again.
        job?.cancel()
        job = viewModelScope.launch(block = WidgetRefreshCollector(widget, this@WidgetModel))
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }

    /**
     * Do your widgets data refresh in this method.
     */
    open fun refresh() {
        Timber.i("refresh data: '${widget.title}' (${widget.id})")
    }
}
