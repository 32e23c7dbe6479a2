/*
 * Marks the camera timeline as failed to load the archive depth, clearing its intervals and
 * logging the error with the caller's context text.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class ArchiveDepthError(
    private val error: Throwable,
    private val model: CameraModel,
    private val context: String,
) {

    suspend fun run() {
        // A null timeline state stays null, but the error is still logged.
        model.stateTimeline.value = model.stateTimeline.value?.copy(
            archiveLoading = Loading.Error(error = error),
            archiveInterval = TimeInterval.empty(),
            loadingInterval = TimeInterval.empty(),
            eventInterval = TimeInterval.empty(),
        )
        Timber.e(error, "archiveDepth interval loading error: $context")
    }
}
