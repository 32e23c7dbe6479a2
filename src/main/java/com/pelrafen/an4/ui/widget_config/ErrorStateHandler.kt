/*
 * Flow error callback that first clears the loading flag in the model state, then logs the
 * throwable, keeping other state fields.
 */
package com.pelrafen.an4.ui.widget_config

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorStateHandler(private val model: WidgetConfigModel) : suspend (FlowCollector<*>, Throwable) -> Unit
{
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable)
    {
        model._state.value = model.state.value?.copy(isLoading = false)
        Timber.e(error)
    }
}
