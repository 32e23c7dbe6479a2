/*
 * Matches the two video views to the current VideoState. URL streams go to the VLC view and data
 * sources to the Exo view, and the other view is stopped first so at most one plays. Snapshot and
 * every other state stop both views.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView

import timber.log.Timber

suspend fun VideoPlaybackEffect(
    cameraViewState: CameraViewState,
    exoVideoView: ExoVideoView,
    vlcVideoView: VlcVideoView,
    timelineState: TimelineState
) {
    when (val video = cameraViewState.video) {

        is VideoState.PlayUrl -> {
            Timber.d("fei play URL")
            // Exo is stopped before VLC starts, so the two views never play at the same time.
            exoVideoView.stop()
            vlcVideoView.play(video.url, video.authHeader)
            // The speaker setting is applied after play, to whichever view just started, and is
            // enabled only when speaker equals ENABLED.
            vlcVideoView.setSpeakerEnabled(timelineState.speaker == CameraFeatureState.ENABLED)
        }

        is VideoState.PlayData -> {
            Timber.d("fei play PlayData")
            vlcVideoView.stop()
            exoVideoView.play(video.dataSource)
            exoVideoView.setSpeakerEnabled(timelineState.speaker == CameraFeatureState.ENABLED)
        }

        is VideoState.Snapshot -> {
            Timber.d("fei show snapshot")
            vlcVideoView.stop()
            exoVideoView.stop()
        }

        else -> {
            Timber.d("fei stop video views")
            vlcVideoView.stop()
            exoVideoView.stop()
        }

    }
}
