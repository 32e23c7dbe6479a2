package com.pelrafen.an4.ui.camera

internal class PlayUrlUpdater(
    private val cameraModel: CameraModel,
    private val url: String,
) {

    suspend fun run() {
        // If the current state is null, it stays null; only the video field changes.
        cameraModel._state.value = cameraModel.state.value?.copy(
            video = VideoState.PlayUrl(url, cameraModel.storageId),
        )
        // Live access is off while a URL is playing.
        cameraModel.stateTimeline.value = cameraModel.stateTimeline.value?.copy(
            accessLive = false,
        )
    }
}
