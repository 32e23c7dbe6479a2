/*
 * Wraps an untyped upstream into a Client flow, routing each value through a
 * LoadIntervalsClientCollector so the camera-id check runs before downstream sees it.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadIntervalsClientFlow(private val flow: Flow<*>, private val cameraId: String) : Flow<Client> {
    override suspend fun collect(collector: FlowCollector<Client>) {
        flow.collect(LoadIntervalsClientCollector(collector, cameraId))
    }
}
