/*
 * Turns a flow of Client values into a flow of the single camera with the given id, taken from
 * each client.
 */
package com.pelrafen.an4.ui.utils.events

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraFlow(private val flow: Flow<Client>, private val cameraId: String) : Flow<Camera> {

    override suspend fun collect(collector: FlowCollector<Camera>) {
        // Each collect call subscribes to the upstream client flow again, with its own collector.
        flow.collect(CameraFlowCollector(collector, cameraId))
    }

}
