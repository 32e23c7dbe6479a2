/*
 * Rewrites each TimeInterval passing through a flow by calling cutTo with the model's current
 * time, which is read again for every emitted value.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import kotlinx.coroutines.flow.FlowCollector

internal class ArchiveCutCollector<T>(private val collector: FlowCollector<TimeInterval>, private val model: CameraModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as TimeInterval).cutTo(model.now()))
    }
}
