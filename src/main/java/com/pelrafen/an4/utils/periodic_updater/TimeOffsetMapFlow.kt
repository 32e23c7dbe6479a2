package com.pelrafen.an4.utils.periodic_updater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that collects server time values from upstream and emits them using [TimeOffsetMapCollector].
 * @param upstream Source flow of server time values.
 */
class TimeOffsetMapFlow(
    private val upstream: Flow<Long>
) : Flow<Long> {

    /**
     * Collects server time values from upstream and processes them with [TimeOffsetMapCollector].
     *
     * @param collector Collector to process the time offsets.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A new collector wraps each collection, so every collection fetches the server time and
        // maps it afresh.
        upstream.collect(TimeOffsetMapCollector(collector))
    }
}
