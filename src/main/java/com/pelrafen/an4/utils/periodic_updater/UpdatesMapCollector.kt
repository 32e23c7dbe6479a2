/*
 * Filters each server response by the updater's source and type filters, then drops events the
 * previous response already held. Each emit replaces the updater's shared seenEvents pool.
 */
package com.pelrafen.an4.utils.periodic_updater

import com.pelrafen.an3.model.AlarmEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Emits only unique values to the collector.
 */
class UpdatesMapCollector(
    private val collector: FlowCollector<List<AlarmEvent>>,
    private val http: EventsUpdaterHttp
) : FlowCollector<List<AlarmEvent>> {
    /**
     * Filters the values by [EventsUpdaterHttp.filterBySources] and [EventsUpdaterHttp.filterByTypes].
     * Then filters unique values.
     */
    override suspend fun emit(value: List<AlarmEvent>) {
        var filtered = value
        // An empty filter set lets every event through for that field.
        if (http.filterBySources.isNotEmpty())
            filtered = filtered.filter { http.filterBySources.contains(it.entityId) }
        if (http.filterByTypes.isNotEmpty())
            filtered = filtered.filter { http.filterByTypes.contains(it.type) }
        collector.emit(value = filtered.toMutableList().also { unique ->
            unique.removeAll(http.seenEvents)
            http.seenEvents.clear()
            // The pool takes the whole unfiltered response. With a previous response {A, B} and a
            // new one {B, C}, only C is emitted and the pool becomes {B, C}.
            http.seenEvents.addAll(value)
            Timber.w(
                "received ${value.size} items, " +
                        "${unique.size} unique items, " +
                        "${http.seenEvents.size} pool"
            )
        })
    }
}
