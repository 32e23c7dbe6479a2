/*
 * Applies AutorefreshMapCollector to each value of the source flow, so collectors receive the
 * seconds left in the interval instead of raw ticks.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutorefreshMapFlow(private val flow: Flow<Long>, private val intervalSeconds: Long) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(AutorefreshMapCollector(collector, intervalSeconds))
    }
}
