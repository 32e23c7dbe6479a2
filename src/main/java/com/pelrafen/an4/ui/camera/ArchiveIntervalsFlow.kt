/*
 * Turns each upstream Client into one archive-interval request for a fixed camera, interval,
 * threshold level and storage, and emits each resulting interval list downstream.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArchiveIntervalsFlow(
    private val flow: Flow<Client>,
    private val cameraId: String,
    private val interval: TimeInterval,
    private val model: CameraModel,
    private val level: ThresholdLevel,
    private val storageId: String?
) : Flow<TimeIntervalList> {

    override suspend fun collect(collector: FlowCollector<TimeIntervalList>) = with(flow) {
        collect {
            // Reads model.unitMillis again on every emission. storageId must be non-null when a
            // Client arrives, or collection throws a NullPointerException.
            collector.emit(it.archive().intervals(cameraId, interval, model.unitMillis, level, storageId!!))
        }
    }
}
