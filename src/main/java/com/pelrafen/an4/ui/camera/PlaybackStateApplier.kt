/*
 * Restores a camera's stream lists and playback mode from a saved player state, applying
 * everything to the CameraModel in one run call. It first publishes the stream lists and the
 * current selections into stateSettings. It then picks live or archive from playerState: Live and
 * Pause mean live, and every other value, null included, means archive. The camera's access rights
 * decide whether that mode is used or the other mode is tried as a fallback; if neither is
 * allowed, no stream is started. The model is marked active on every path.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.utils.players.Player

import timber.log.Timber

internal class PlaybackStateApplier(
    private val cameraModel: CameraModel,
    private val liveItems: List<StreamItem.Live>,
    private val archiveItems: List<StreamItem.Archive>,
    private val liveItem: StreamItem.Live,
    private val archiveItem: StreamItem.Archive,
    private val playerState: Player.State?,
    private val camera: Camera,
    private val client: Client,
    private val position: Long,
) {

    suspend fun run() {
        // If stateSettings holds null, the ?.copy keeps it null and the lists and selections are
        // not recorded anywhere.
        cameraModel.stateSettings.value = cameraModel.stateSettings.value?.copy(
            liveStreams = liveItems,
            archiveStreams = archiveItems,
            currentLive = liveItem,
            currentArchive = archiveItem,
        )

        if (Player.State.Live == playerState || Player.State.Pause == playerState) {
            if (camera.access.canSeeLive()) {
                cameraModel.onLiveStreamChosen(
                    client = client,
                    camera = camera,
                    it = liveItem,
                )
                cameraModel.stateTimeline.value = cameraModel.stateTimeline.value?.copy(
                    isArchive = false,
                )
                // Live restarts live playback; Pause shows a still frame through snapshot with no
                // time argument instead of playing.
                when (playerState) {
                    Player.State.Live -> {
                        cameraModel.player.playLive()
                    }

                    Player.State.Pause -> {
                        cameraModel.player.snapshot()
                    }

                    else -> Unit
                }
            } else {
                Timber.w("Camera ${camera.id}: live video access denied")
                if (camera.access.canSeeArchive()) {
                    Timber.w("\tchange to ARCHIVE as fallback")
                    cameraModel.startArchiveStream(
                        client = client,
                        camera = camera,
                        it = archiveItem,
                        autoStart = false,
                    )
                    cameraModel.stateTimeline.value = cameraModel.stateTimeline.value?.copy(
                        isArchive = true,
                    )
                    // The saved position is not applied on this fallback; the frame is taken at
                    // cameraModel.now().
                    cameraModel.player.snapshot(cameraModel.now())
                }
            }
        } else {
            if (camera.access.canSeeArchive()) {
                cameraModel.startArchiveStream(
                    client = client,
                    camera = camera,
                    it = archiveItem,
                    autoStart = false,
                )
                // The position is stored on the model first because the timeline and the player
                // read it back from cameraModel.position; a saved 5000 reaches both the timeline
                // time and playArchive.
                cameraModel.position = position
                cameraModel.stateTimeline.value = cameraModel.stateTimeline.value?.copy(
                    time = cameraModel.position,
                    isArchive = true,
                )
                // Archive resumes playback from that position with 1 as the second argument, Play
                // only shows a snapshot there, and any other state, null included, leaves the
                // player untouched after opening.
                when (playerState) {
                    Player.State.Archive -> {
                        cameraModel.player.playArchive(cameraModel.position, 1)
                    }

                    Player.State.Play -> {
                        cameraModel.player.snapshot(cameraModel.position)
                    }

                    else -> Unit
                }
            } else {
                Timber.w("Camera ${camera.id}: archive video access denied")
                if (camera.access.canSeeLive()) {
                    Timber.w("\tchange to LIVE as fallback")
                    // Only non-live states reach this branch, yet it always calls playLive,
                    // whatever state was saved.
                    cameraModel.stateTimeline.value = cameraModel.stateTimeline.value?.copy(
                        isArchive = false,
                    )
                    cameraModel.onLiveStreamChosen(
                        client = client,
                        camera = camera,
                        it = liveItem,
                    )
                    cameraModel.player.playLive()
                }
            }
        }
        // This is set after every branch, including when both kinds of access are denied.
        cameraModel.active = true
    }
}
