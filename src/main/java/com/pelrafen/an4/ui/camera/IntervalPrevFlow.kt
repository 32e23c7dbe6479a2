/*
 * A Flow that, when collected, collects the source list flow through IntervalPrevCollector,
 * turning each TimeIntervalList into one previous interval.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntervalPrevFlow(
    private val flow: Flow<TimeIntervalList>,
    private val model: CameraModel
) : Flow<TimeInterval> {

    override suspend fun collect(collector: FlowCollector<TimeInterval>) {
        flow.collect(IntervalPrevCollector(collector, model))
    }
}
