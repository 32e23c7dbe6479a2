package com.pelrafen.an4.widget

import com.pelrafen.an4.App

class WidgetEntityFetcher(private val widgetId: Int) {

    /**
     * Suspends while loading the stored row for this widget id from the app database.
     */
    suspend fun fetch() = App.component.db().widgets().get(widgetId)
}
