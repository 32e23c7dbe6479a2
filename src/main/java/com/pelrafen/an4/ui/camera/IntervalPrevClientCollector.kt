/*
 * Turns each emitted Client into one archive interval query and forwards the resulting
 * TimeIntervalList, the type that IntervalPrevFlow and IntervalNextFlow consume.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import kotlinx.coroutines.flow.FlowCollector

// Requests the archive intervals from each emitted client and passes them on.
class IntervalPrevClientCollector(
    private val collector: FlowCollector<TimeIntervalList>,
    private val label: String,
    private val interval: TimeInterval,
    private val model: CameraModel,
    private val level: ThresholdLevel,
    private val storageId: String?
) : FlowCollector<Client> {

    override suspend fun emit(value: Client) {
        // One request per client, with model.unitMillis read at that moment; a null storageId
        // fails here with NullPointerException before any request is made.
        val newIntervals = value.archive().intervals(
            label,
            interval,
            model.unitMillis,
            level,
            storageId!!
        )
        collector.emit(newIntervals)
    }
}
