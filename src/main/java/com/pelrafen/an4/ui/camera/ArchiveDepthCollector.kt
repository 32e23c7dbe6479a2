/*
 * Turns each upstream value, which must be a Client, into the archive depth interval for one
 * camera and stream, and emits that interval downstream.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.archive.TimeInterval
import kotlinx.coroutines.flow.FlowCollector

internal class ArchiveDepthCollector<T>(
    private val collector: FlowCollector<TimeInterval>,
    private val cameraId: String,
    private val streamId: String?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val archive = (value as Client).archive()
        // streamId is declared nullable, but it must be set by the time a value arrives, because
        // the force-unwrap throws on null and ends the collection.
        collector.emit(archive.depth(cameraId, streamId!!))
    }
}
