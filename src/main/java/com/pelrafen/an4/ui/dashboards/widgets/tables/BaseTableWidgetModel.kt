/*
 * Holds the table state for table widget models: subclasses write _state, and observers read it
 * through the read-only state view.
 */
package com.pelrafen.an4.ui.dashboards.widgets.tables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.WidgetModel

abstract class BaseTableWidgetModel(analytics: Analytics) : WidgetModel(analytics) {

    val _state = MutableLiveData(TableState())
    val state: LiveData<TableState> = _state
}
