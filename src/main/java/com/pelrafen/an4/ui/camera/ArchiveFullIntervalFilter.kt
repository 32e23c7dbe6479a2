/*
 * Passes each upstream Int through only while the model's full interval is non-empty, and checks
 * the model again for every value.
 */
package com.pelrafen.an4.ui.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArchiveFullIntervalFilter(private val flow: Flow<Int>, private val model: CameraModel) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect { if (!model.fullInterval.isEmpty) collector.emit(it) }
    }
}
