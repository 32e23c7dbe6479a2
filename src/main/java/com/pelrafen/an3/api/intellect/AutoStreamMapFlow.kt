/*
 * Collecting this flow relays every upstream auto event, unchanged and in order, through the
 * pass-through collector.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.AutoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoStreamMapFlow(private val upstream: Flow<AutoEvent>) : Flow<AutoEvent> {

    override suspend fun collect(collector: FlowCollector<AutoEvent>) {
        upstream.collect(AutoStreamMapCollector(collector))
    }
}
