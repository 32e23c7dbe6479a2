/*
 * Publishes the given buffer data source as the camera model's video state, leaving it null if it
 * was null.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an4.utils.video.exo.BufferDataSource

internal class PlayDataUpdater(
    private val cameraModel: CameraModel,
    private val source: BufferDataSource,
) {

    suspend fun run() {
        cameraModel._state.value = cameraModel.state.value?.copy(
            video = VideoState.PlayData(source),
        )
    }
}
