package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.event.planContainsCamera
import kotlinx.coroutines.flow.FlowCollector

private class LoadFeaturesCollector<T>(private val collector: FlowCollector<Boolean>, private val camera: Camera) : FlowCollector<T> {
    /**
     * Upstream values must be lists; anything else fails with ClassCastException at the cast.
     */
    override suspend fun emit(value: T) {
        // List<Nothing> fits whatever element type planContainsCamera expects
        val events = value as List<Nothing>
        collector.emit(events.planContainsCamera(camera.id))
    }
}
