/*
 * Forwards a Long to the wrapped collector only when it equals zero, and silently drops every
 * other value.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import kotlinx.coroutines.flow.FlowCollector

class AutorefreshFilterCollector(private val collector: FlowCollector<Long>) : FlowCollector<Long> {
    override suspend fun emit(value: Long) = when (value == 0L) {
        true -> collector.emit(value)
        else -> Unit
    }
}
