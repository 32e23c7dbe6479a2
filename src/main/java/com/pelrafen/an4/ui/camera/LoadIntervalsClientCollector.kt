/*
 * Checks each Client and then passes it on unchanged, unless its server is not of the Intellect
 * kind and no camera id is given.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.ServerKind
import kotlinx.coroutines.flow.FlowCollector

internal class LoadIntervalsClientCollector<T>(private val collector: FlowCollector<Client>, private val cameraId: String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val client = value as Client

        // Both conditions must hold to throw: a non-Intellect server with an empty id aborts the
        // collecting flow, while an Intellect server with an empty id passes.
        if (client.server.kind != ServerKind.Intellect && cameraId.isEmpty()) {
            throw RuntimeException()
        }

        collector.emit(client)
    }
}
