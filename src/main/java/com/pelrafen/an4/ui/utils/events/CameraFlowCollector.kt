/*
 * Receives Client values and forwards, for each one, the camera found under cameraId in that
 * client's configuration.
 */
package com.pelrafen.an4.ui.utils.events

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.FlowCollector

class CameraFlowCollector(
    private val collector: FlowCollector<Camera>,
    private val cameraId: String
) : FlowCollector<Client> {

    override suspend fun emit(value: Client) {
        // Anything cameraById throws leaves emit and reaches the collecting flow.
        collector.emit(value.configuration().cameraById(cameraId))
    }
}
