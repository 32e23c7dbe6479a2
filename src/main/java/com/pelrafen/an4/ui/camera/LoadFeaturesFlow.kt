/*
 * Adapts an untyped plan-list flow into a Boolean flow: each collect wraps the downstream
 * collector in a LoadFeaturesCollector bound to the given camera.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.Camera
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadFeaturesFlow(private val flow: Flow<*>, private val camera: Camera) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoadFeaturesCollector(collector, camera))
    }
}
