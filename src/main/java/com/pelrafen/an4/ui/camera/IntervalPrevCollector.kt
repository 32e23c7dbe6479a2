/*
 * Reduces each received interval list to one interval before the model's current position and
 * forwards it.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import kotlinx.coroutines.flow.FlowCollector

// Emits the latest non-empty interval that ends before the current position.
class IntervalPrevCollector(
    private val collector: FlowCollector<TimeInterval>,
    private val model: CameraModel
) : FlowCollector<TimeIntervalList> {

    override suspend fun emit(value: TimeIntervalList) {
        // Candidates are ordered by begin, not end: with [10,20], [30,40] and position 35, only
        // [10,20] qualifies; with no candidates, last() throws.
        val interval = value.getIntervals()
            .filter { !it.isEmpty }
            .filter { it.getEnd() < model.position }
            .sortedBy { it.getBegin() }
            .last()
        collector.emit(interval)
    }
}
