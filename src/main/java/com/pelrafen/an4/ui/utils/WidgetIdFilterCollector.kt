package com.pelrafen.an4.ui.utils

import com.pelrafen.an3.model.cloud.dashboards.Widget
import kotlinx.coroutines.flow.FlowCollector

class WidgetIdFilterCollector(
    private val downstream: FlowCollector<String>,
    private val widget: Widget,
) : FlowCollector<String> {

    // Passes on only the ids equal to the widget's id.
    override suspend fun emit(value: String) {
        // Strings compare by content, and ids from other widgets are dropped with no signal to
        // downstream.
        if (value == widget.id) {
            downstream.emit(value)
        }
    }
}
