/*
 * Puts the timeline into progress with an infinite loading interval and keeps other fields; a null
 * timeline state stays null.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.utils.Loading

class UpdateTimelineLoading(
    private val model: CameraModel,
) {

    suspend fun run() {
        model.stateTimeline.value = model.stateTimeline.value?.copy(
            loadingInterval = TimeInterval.infinity(),
            archiveLoading = Loading.Progress(),
        )
    }
}
