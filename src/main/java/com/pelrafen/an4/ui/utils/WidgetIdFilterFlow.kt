/*
 * Wraps a flow of widget ids so that collectors receive only the ids matching one widget.
 */
package com.pelrafen.an4.ui.utils

import com.pelrafen.an3.model.cloud.dashboards.Widget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WidgetIdFilterFlow(
    private val upstream: Flow<String>,
    private val widget: Widget,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection wraps its collector in a fresh filtering collector.
        upstream.collect(WidgetIdFilterCollector(collector, widget))
    }
}
