package com.pelrafen.an3.api.intellect

import kotlinx.coroutines.flow.FlowCollector

internal class PlansFlowCollector(private val plan: BuildingPlan) {

    /**
     * Emits one value, fetching plans anew on every collect call.
     */
    suspend fun collect(
        collector: FlowCollector<Any?>
    ) = collector.emit(plan.configurationApi.plans())

}
