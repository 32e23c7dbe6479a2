/*
 * For each upstream client, looks up the camera whose id matches the event's entityId in that
 * client's configuration. It emits the result as a nullable Camera.
 */
package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.FlowCollector

class GetVideoSourceIdCollector<T>(
    private val collector: FlowCollector<Camera?>,
    private val event: AlarmEvent,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            (value as Client)
                .configuration()
                .cameraById(
                    event.entityId,
                )
        )
    }

}
