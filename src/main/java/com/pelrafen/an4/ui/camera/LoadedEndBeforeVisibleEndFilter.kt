/*
 * Forwards upstream values only while the loaded interval ends before the visible interval ends.
 * The emitted value itself is never inspected.
 */
package com.pelrafen.an4.ui.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedEndBeforeVisibleEndFilter(private val flow: Flow<Int>, private val model: CameraModel) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect {
            // Strict comparison: a loaded end of 100 with a visible end of 150 passes, but equal
            // ends drop the value.
            if (model.loadedInterval.end < model.visibleInterval.end) {
                collector.emit(it)
            }
        }
    }
}
