/*
 * Turns a flow of Client values into a flow of each client's camera list, ordered by
 * CamerasFlowCollector.
 */
package com.pelrafen.an4.ui.utils.events

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CamerasFlow(private val flow: Flow<Client>) : Flow<List<Camera>> {
    override suspend fun collect(collector: FlowCollector<List<Camera>>) {
        // Each collect call subscribes to the client flow again, with a new collector.
        flow.collect(CamerasFlowCollector(collector))
    }

}
