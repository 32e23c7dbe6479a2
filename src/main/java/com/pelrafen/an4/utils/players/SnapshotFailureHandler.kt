/*
 * Handles a failed snapshot by logging the camera and a readable request time, then showing the
 * player's last frame, ending the waiting state and reporting that frame as the cached snapshot.
 */
package com.pelrafen.an4.utils.players

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Обработка ошибки получения снимка: показывается последний полученный кадр */
class SnapshotFailureHandler(val player: PlayerBase, val time: Long) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Timber.e(
            cause,
            "✰ snapshot failed: ${player.camera.name} for time ${
            player.readableTime(time)
            }"
        )
        player.listener.onImage(player.lastFrame.bitmap)
        player.listener.onWaiting(false)
        player.reportCachedSnapshot(player.lastFrame.bitmap)
    }
}
