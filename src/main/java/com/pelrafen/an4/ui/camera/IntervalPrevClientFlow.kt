/*
 * A Flow that, when collected, collects the client flow through IntervalPrevClientCollector, so
 * each Client emitted yields one TimeIntervalList for the fixed label, interval, level and
 * storage.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntervalPrevClientFlow(
    private val flow: Flow<Client>,
    private val label: String,
    private val interval: TimeInterval,
    private val model: CameraModel,
    private val level: ThresholdLevel,
    private val storageId: String?
) : Flow<TimeIntervalList> {

    /**
     * Nothing is queried until collection starts; the constructor only stores its arguments, which
     * go unchanged into a new collector on each collect call.
     */
    override suspend fun collect(collector: FlowCollector<TimeIntervalList>) {
        flow.collect(
            IntervalPrevClientCollector(
                collector,
                label,
                interval,
                model,
                level,
                storageId
            )
        )
    }
}
