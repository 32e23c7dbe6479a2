/*
 * Coroutine body that publishes the item list given at construction as the current items and ends
 * the loading state.
 */
package com.pelrafen.an4.ui.widget_config

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class ItemListUpdater(private val model: WidgetConfigModel, private val items: ArrayList<Any?>) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        model._state.value = model.state.value?.copy(isLoading = false, currentItems = items)
    }
}
