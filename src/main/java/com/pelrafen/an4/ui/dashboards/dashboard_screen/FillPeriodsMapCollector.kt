/*
 * Filters each emitted period list down to the requested types and passes it on. An empty type
 * list lets every period through.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import com.pelrafen.an3.model.cloud.dashboards.Period

import kotlinx.coroutines.flow.FlowCollector

class FillPeriodsMapCollector(private val collector: FlowCollector<List<Period>>, private val periodTypes: List<String>) : FlowCollector<List<Period>> {
    override suspend fun emit(value: List<Period>) {
        val filtered = value.filter { period ->
            periodTypes.isEmpty() || periodTypes.contains(period.type)
        }
        collector.emit(filtered)
    }
}
