/*
 * Wraps an interval flow so that collecting it collects the upstream through an
 * ArchiveCutCollector, which applies the cut to each value as it arrives.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ArchiveCutFlow(private val flow: Flow<TimeInterval>, private val model: CameraModel) : Flow<TimeInterval> {
    override suspend fun collect(collector: FlowCollector<TimeInterval>) = flow.collect(ArchiveCutCollector(collector, model))
}
