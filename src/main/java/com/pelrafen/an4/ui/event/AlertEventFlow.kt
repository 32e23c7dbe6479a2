/*
 * Each collection runs the upstream flow through an AlertEventCollector, so the downstream
 * collector sees only Alert and AlertStateWS events.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.model.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlertEventFlow(
    private val upstream: Flow<Event>
) : Flow<Event> {

    override suspend fun collect(collector: FlowCollector<Event>) {
        upstream.collect(AlertEventCollector(collector))
    }
}
