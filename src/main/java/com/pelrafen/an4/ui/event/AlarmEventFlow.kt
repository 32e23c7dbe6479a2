/*
 * Each collection runs the upstream event flow through an AlarmEventCollector, so only events
 * whose id matches the model's alert state id reach the downstream collector.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.model.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlarmEventFlow(
    private val upstream: Flow<Event>,
    private val model: EventItemModel
) : Flow<Event> {
    override suspend fun collect(collector: FlowCollector<Event>) {
        upstream.collect(AlarmEventCollector(collector, model))
    }
}
