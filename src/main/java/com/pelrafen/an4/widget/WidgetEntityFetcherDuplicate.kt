/*
 * Looks up the database row for a single widget id; when called as a function, the coroutine scope
 * is unused and fetch runs.
 */
package com.pelrafen.an4.widget

import com.pelrafen.an4.App
import com.pelrafen.an4.db.WidgetEntity
import kotlinx.coroutines.CoroutineScope

class WidgetEntityFetcherDuplicate(private val widgetId: Int) : suspend (CoroutineScope) -> WidgetEntity? {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() = App.component.db().widgets().get(widgetId)
}
