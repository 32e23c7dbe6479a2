/*
 * Reduces each received interval list to one interval after the model's current position and
 * forwards it downstream.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import kotlinx.coroutines.flow.FlowCollector

// Emits the earliest non-empty interval that begins after the current position.
class IntervalNextCollector(
    private val collector: FlowCollector<TimeInterval>,
    private val model: CameraModel
) : FlowCollector<TimeIntervalList> {

    override suspend fun emit(value: TimeIntervalList) {
        // model.position is read anew on every emission; if no interval qualifies, first() throws
        // NoSuchElementException and nothing is emitted.
        val interval = value.getIntervals()
            .filter { !it.isEmpty }
            .filter { it.getBegin() > model.position }
            .sortedBy { it.getBegin() }
            .first()
        collector.emit(interval)
    }
}
