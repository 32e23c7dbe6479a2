package com.pelrafen.an4.ui.event

import com.pelrafen.an3.model.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only events whose id matches the alert state id of the model's event
 */
class AlarmEventCollector(
    private val collector: FlowCollector<Event>,
    private val model: EventItemModel
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // Reads model.event.alertState on every emit, not once at construction, then compares ids.
        if (value.id() == model.event.alertState.id()) {
            collector.emit(value)
        }
    }
}
