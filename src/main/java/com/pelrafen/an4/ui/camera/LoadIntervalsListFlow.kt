/*
 * Turns a Client flow into a TimeIntervalList flow, with one interval query per emitted client
 * using the same camera, interval and stream. The model is read inside each query, so unitMillis
 * and thresholdLevel reflect its state when that client arrives.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadIntervalsListFlow(
    private val flow: Flow<Client>,
    private val cameraId: String,
    private val interval: TimeInterval?,
    private val model: CameraModel,
    private val streamId: String?
) : Flow<TimeIntervalList> {
    override suspend fun collect(collector: FlowCollector<TimeIntervalList>) {
        flow.collect(LoadIntervalsListCollector(collector, cameraId, interval, model, streamId))
    }
}
