/*
 * Flow error callback that logs the throwable and turns off the loading flag, copying the rest of
 * the state unchanged.
 */
package com.pelrafen.an4.ui.widget_config

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLogHandler(private val model: WidgetConfigModel) : suspend (FlowCollector<*>, Throwable) -> Unit
{
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable)
    {
        Timber.e(error)
        model._state.value = model.state.value?.copy(isLoading = false)
    }
}
