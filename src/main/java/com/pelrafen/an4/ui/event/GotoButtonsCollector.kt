package com.pelrafen.an4.ui.event

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each client with the camera of the model's event, looked up in that client's
 * configuration.
 */
class GotoButtonsCollector(
    private val collector: FlowCollector<Pair<Client, Camera>>,
    private val model: EventItemModel,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val client = value as Client
        collector.emit(client to client.configuration().cameraById(model.event.entityId))
    }
}
