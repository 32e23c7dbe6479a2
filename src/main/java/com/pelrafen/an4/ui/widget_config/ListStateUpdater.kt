/*
 * Shows each received item list as the current items and ends loading.
 */
package com.pelrafen.an4.ui.widget_config

class ListStateUpdater(private val model: WidgetConfigModel) : suspend (List<Any?>) -> Unit
{
    override suspend fun invoke(items: List<Any?>)
    {
        model._state.value =
                model.state.value?.copy(isLoading = false, currentItems = items)
    }
}
