/*
 * Wraps a Long flow so that collecting it passes only zero values downstream, through an
 * AutorefreshFilterCollector.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutorefreshFilterFlow(private val flow: Flow<Long>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(AutorefreshFilterCollector(collector))
    }
}
