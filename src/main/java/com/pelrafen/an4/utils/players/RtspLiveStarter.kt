/*
 * Picks the live stream URL for a VLC player and passes it to the listener for playback and
 * sharing. If the RTSP address can't be obtained, it stops playback and reports an error instead.
 */
package com.pelrafen.an4.utils.players

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class RtspLiveStarter(private val player: PlayerVLC) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var url = ""

        // Cloud servers always get the H.264 URL, even when RTSP over HTTP is enabled.
        if (!player.liveRtspOverHttp || player.client.server.isCloud()) {
            url = player.client.mediaUrl().liveH264(player.liveSourceId, player.keyframes)
        } else {
            try {
                url = player.client.mediaUrl().liveRtsp(player.liveSourceId)
            } catch (e: Exception) {
                Timber.e(e, "Error get rtsp config")
                player.listener.onStopPlayback()
                player.onError(0, e.message)
                // Returning here skips playUrl, urlToShare and the time update.
                return
            }
        }

        Timber.i("playLive ${player.camera.name}, video url: ${url}")
        player.listener.playUrl(url)
        player.listener.urlToShare(url)
        player.listener.onTimeUpdated(player.now())
    }
}
