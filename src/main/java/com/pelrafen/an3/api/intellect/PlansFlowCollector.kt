/*
 * Emits the building plan's plans, fetched from its configuration API, once to the given
 * collector.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.intellect.map.Plan
import kotlinx.coroutines.flow.FlowCollector

internal class PlansFlowCollector(private val plan: BuildingPlan) {

    suspend fun collect(
        collector: FlowCollector<List<Plan>>
    ) = collector.emit(plan.configurationApi.plans())

}
