/*
 * Maps each emitted list of plans to the Boolean that planContainsCamera returns for that list and
 * the camera's id.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.intellect.map.Plan
import com.pelrafen.an4.ui.event.planContainsCamera
import kotlinx.coroutines.flow.FlowCollector

internal class LoadFeaturesCollector<T>(private val collector: FlowCollector<Boolean>, private val camera: Camera) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The upstream must emit List<Plan> values, and exactly one Boolean goes downstream per
        // list received.
        val plans = value as List<Plan>
        collector.emit(planContainsCamera(plans, camera.id))
    }
}
