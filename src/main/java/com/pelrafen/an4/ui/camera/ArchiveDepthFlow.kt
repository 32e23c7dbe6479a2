/*
 * Builds a TimeInterval flow from an untyped upstream: each collect wraps the downstream collector
 * in an ArchiveDepthCollector, so one depth query runs per upstream emission.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ArchiveDepthFlow(
    private val flow: Flow<*>,
    private val cameraId: String,
    private val streamId: String?
) : Flow<TimeInterval> {
    override suspend fun collect(collector: FlowCollector<TimeInterval>) {
        flow.collect(ArchiveDepthCollector(collector, cameraId, streamId))
    }
}
