/*
 * Wraps a PushEvent flow so collectors receive only test pushes, each event passing through
 * TestPushCollector.
 */
package com.pelrafen.an4.ui.pushes

import com.pelrafen.an3.model.push.PushEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TestPushEvents(private val upstream: Flow<PushEvent>) : Flow<PushEvent> {

    override suspend fun collect(collector: FlowCollector<PushEvent>) {
        upstream.collect(TestPushCollector(collector))
    }
}
