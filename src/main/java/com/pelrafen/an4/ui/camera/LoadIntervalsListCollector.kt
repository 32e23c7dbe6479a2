/*
 * For each Client received, asks its archive for the camera's interval list within the given
 * interval, using the model's unitMillis and the result of thresholdLevel.smaller(), and emits the
 * result.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import kotlinx.coroutines.flow.FlowCollector

internal class LoadIntervalsListCollector<T>(
    private val collector: FlowCollector<TimeIntervalList>,
    private val cameraId: String,
    private val interval: TimeInterval?,
    private val model: CameraModel,
    private val streamId: String?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val archive = (value as Client).archive()
        collector.emit(
            archive.intervals(
                cameraId,
                interval!!,
                model.unitMillis,
                model.thresholdLevel.smaller(),
                streamId!!
            )
        )
    }
}
