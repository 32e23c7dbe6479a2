/*
 * Shows a new snapshot bitmap as the camera's video state and keeps every other state field.
 */
package com.pelrafen.an4.ui.camera

import android.graphics.Bitmap

class SnapshotUpdate(
    private val model: CameraModel,
    private val snapshot: Bitmap,
) {

    suspend fun run() {
        model._state.value = model.state.value?.copy(
            video = VideoState.Snapshot(snapshot)
        )
    }
}
