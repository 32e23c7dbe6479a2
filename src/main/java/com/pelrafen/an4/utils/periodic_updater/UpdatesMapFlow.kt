package com.pelrafen.an4.utils.periodic_updater

import com.pelrafen.an3.model.AlarmEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that filters each list of events in the upstream flow.
 *
 * @param upstream The source flow of [AlarmEvent] lists.
 * @param http The updater whose filters and pool are used.
 */
class UpdatesMapFlow(
    private val upstream: Flow<List<AlarmEvent>>,
    private val http: EventsUpdaterHttp
) : Flow<List<AlarmEvent>> {
    /**
     * Collects events from upstream and filters them with [UpdatesMapCollector].
     *
     * @param collector The collector to process filtered events.
     */
    override suspend fun collect(collector: FlowCollector<List<AlarmEvent>>) {
        // Each collection gets a new collector; all share the updater's pool and read its filters
        // per list, so filter changes apply from the next response.
        upstream.collect(UpdatesMapCollector(collector, http))
    }
}
