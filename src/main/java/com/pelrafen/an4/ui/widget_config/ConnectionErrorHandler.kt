/*
 * Logs a failed connection and clears the loading flag, copying every other field of the model's
 * current state unchanged.
 */
package com.pelrafen.an4.ui.widget_config

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConnectionErrorHandler(private val model: WidgetConfigModel) : suspend (FlowCollector<*>, Throwable) -> Unit
{
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable)
    {
        Timber.e(error, "connection error")
        model._state.value = model.state.value?.copy(isLoading = false)
    }
}
