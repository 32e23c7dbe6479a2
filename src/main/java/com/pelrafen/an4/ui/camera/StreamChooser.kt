/*
 * Switches a camera to the stream item the user picked and records the choice. For a live item it
 * runs SetLiveStreamIdLambda in the background, stops the player, waits briefly, applies the live
 * stream and starts live playback. For an archive item it writes the item's storage id into the
 * camera's feature entity in the background and opens the archive stream. Each path ends with an
 * analytics event.
 */
package com.pelrafen.an4.ui.camera

import androidx.lifecycle.viewModelScope

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.SetLiveStreamIdLambda

class StreamChooser(
    private val client: Client,
    private val camera: Camera,
    private val cameraModel: CameraModel,
    private val item: StreamItem,
) {

    suspend fun run() {
        when (item) {
            is StreamItem.Live -> {
                // This is launched in the view model scope and not awaited, so it runs alongside
                // the switch below and run returns without waiting for it.
                cameraModel.viewModelScope.launch(Dispatchers.IO) {
                    SetLiveStreamIdLambda(
                        client = client,
                        camera = camera,
                        cameraModel = cameraModel,
                        streamItem = item,
                    ).invoke(this)
                }
                cameraModel.player.stop()
                // The player is stopped and given 100 ms before the new live stream is applied and
                // playback restarts.
                delay(100.milliseconds)
                cameraModel.onLiveStreamChosen(
                    client = client,
                    camera = camera,
                    it = item,
                )
                cameraModel.player.playLive()
                cameraModel.analytics.uiAction("Camera", "live stream")
            }

            is StreamItem.Archive -> {
                // This is a read-modify-write on features for this server and camera, done on IO
                // and not awaited.
                cameraModel.viewModelScope.launch(Dispatchers.IO) {
                    cameraModel.features
                        .get(client.server.id, camera.id)
                        .also { entity ->
                            entity.storageId = item.archive.storageId
                            cameraModel.features.put(entity)
                        }
                }
                // With autoStart false, this only opens the archive stream; nothing here starts
                // playback.
                cameraModel.startArchiveStream(
                    client = client,
                    camera = camera,
                    it = item,
                    autoStart = false,
                )
                cameraModel.analytics.uiAction("Camera", "archive stream")
            }
        }
    }
}
