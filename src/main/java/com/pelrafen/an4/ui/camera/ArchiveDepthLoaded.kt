/*
 * Applies a loaded archive depth to the camera model. It stores the depth as the full interval,
 * drops earlier loaded ranges and publishes the timeline, then starts archive and snapshot loading
 * and can jump to the archive's end.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.utils.Loading
import org.apache.commons.lang3.time.DateUtils
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class ArchiveDepthLoaded(
    private val interval: TimeInterval,
    private val cameraName: String,
    private val model: CameraModel,
    private val jumpToEnd: Boolean,
) {

    suspend fun run() {
        Timber.i("loaded archiveDepth of $cameraName is $interval")
        model.fullInterval.set(interval)
        model.loadedInterval.clear()
        // The event interval starts at midnight of the first archived day: a begin of 14:30
        // becomes 00:00 that day. It ends with the archive.
        model.stateTimeline.value = model.stateTimeline.value?.copy(
            archiveLoading = if (model.fullInterval.isEmpty()) Loading.Empty else Loading.Success(),
            archiveInterval = model.fullInterval,
            eventInterval = TimeInterval(
                DateUtils.truncate(
                    Date(
                        model.fullInterval.begin
                    ), Calendar.DATE
                ).time,
                model.fullInterval.end
            ),
        )
        model.loadArchive()
        model.loadSnapshots(model.visibleInterval)
        if (jumpToEnd) {
            model.setTimeByUser(model.fullInterval.end)
            model.refreshCurrentSnapshot()
            // Live archive updating is switched on only outside multicam.
            if (!model.multicam)
                model.setArchiveUpdatingEnabled(true)
        }
    }
}
