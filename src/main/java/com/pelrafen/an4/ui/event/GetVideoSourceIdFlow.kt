/*
 * Exposes the camera for one alarm event as a flow. Every client the source emits is resolved
 * against the event's entityId, and each result, which may be null, goes to the collector.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetVideoSourceIdFlow(
    private val source: Flow<Client>,
    private val event: AlarmEvent,
) : Flow<Camera?> {

    override suspend fun collect(collector: FlowCollector<Camera?>) {
        source.collect(
            GetVideoSourceIdCollector(
                collector = collector,
                event = event,
            )
        )
    }

}
