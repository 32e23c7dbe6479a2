/*
 * Wraps a translation flow so that each emitted list is reshaped for the add-filter dialog by
 * FilterDialogMapCollector, which reads the model's excluded types and fields cache.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import com.pelrafen.an3.model.cloud.dashboards.Translation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterDialogMapFlow(private val flow: Flow<List<Translation>>, private val model: DashboardModel) : Flow<List<Translation>> {
    override suspend fun collect(collector: FlowCollector<List<Translation>>) {
        flow.collect(FilterDialogMapCollector(collector, model))
    }
}
