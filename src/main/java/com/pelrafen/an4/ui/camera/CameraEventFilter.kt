/*
 * Forwards only the events whose camera ID equals the model's camera ID, which is read again for
 * each event.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraEventFilter(private val flow: Flow<Event>, private val model: CameraModel) : Flow<Event> {

    override suspend fun collect(collector: FlowCollector<Event>) {
        flow.collect { if (it.cameraId() == model.cameraId) collector.emit(it) }
    }
}
