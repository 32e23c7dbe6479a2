/*
 * Forwards upstream values only while the model's visible interval contains the loaded interval's
 * end, checking the current model state for each value.
 */
package com.pelrafen.an4.ui.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedEndVisibleFilter(
    private val flow: Flow<Int>, private val model: CameraModel
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect {
            // Values that arrive while the loaded end lies outside the visible interval are
            // dropped, not held back for later.
            if (model.visibleInterval.contains(model.loadedInterval.end)) {
                collector.emit(it)
            }
        }
    }
}
