/*
 * Passes the raw data of each audio frame straight to the MJPEG player's listener for playback.
 */
package com.pelrafen.an4.utils.players

import com.pelrafen.an3.model.AudioFrame

internal class AudioSampleForwarder(private val player: PlayerMJPEG) {

    suspend operator fun invoke(audioFrame: AudioFrame) {
        player.apply {
            listener.playAudioSample(audioFrame.data)
        }
    }
}
