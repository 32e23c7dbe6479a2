/*
 * Wraps a period-list flow so that each list reaching the collector has first been filtered to
 * periodTypes by FillPeriodsMapCollector.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import com.pelrafen.an3.model.cloud.dashboards.Period

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FillPeriodsMapFlow(private val flow: Flow<List<Period>>, private val periodTypes: List<String>) : Flow<List<Period>> {
    override suspend fun collect(collector: FlowCollector<List<Period>>) {
        flow.collect(FillPeriodsMapCollector(collector, periodTypes))
    }
}
