/*
 * Passes events to the wrapped collector only when they are AlertStateWS or Alert instances and
 * drops every other Event subtype.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.axxonnext.alerts.Alert
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateWS
import kotlinx.coroutines.flow.FlowCollector

class AlertEventCollector(
    private val collector: FlowCollector<Event>
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value is AlertStateWS || value is Alert) {
            collector.emit(value)
        }
    }
}
