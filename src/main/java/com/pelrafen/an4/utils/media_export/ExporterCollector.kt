/*
 * Wraps each Client received from upstream in a new MediaExporter, built with the service's
 * content resolver, the listener and the camera id, and emits it downstream.
 */
package com.pelrafen.an4.utils.media_export

import com.pelrafen.an3.api.common.Client

import kotlinx.coroutines.flow.FlowCollector

class ExporterCollector(private val collector: FlowCollector<MediaExporter>, private val service: MediaExportService, private val listener: MediaExportService.ExporterListener, private val cameraId: String) : FlowCollector<Client> {

    override suspend fun emit(value: Client) {
        collector.emit(MediaExporter(service.contentResolver, value, listener, cameraId))
    }

}
