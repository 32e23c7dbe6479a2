/*
 * Adapts a Flow of Client into a cold Flow of MediaExporter: each collect subscribes to the
 * upstream flow through an ExporterCollector, so every client emitted becomes one exporter.
 */
package com.pelrafen.an4.utils.media_export

import com.pelrafen.an3.api.common.Client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExporterFlow(
    private val flow: Flow<Client>,
    private val service: MediaExportService,
    private val listener: MediaExportService.ExporterListener,
    private val cameraId: String,
) : Flow<MediaExporter> {

    override suspend fun collect(collector: FlowCollector<MediaExporter>) {
        flow.collect(ExporterCollector(collector, service, listener, cameraId))
    }
}
