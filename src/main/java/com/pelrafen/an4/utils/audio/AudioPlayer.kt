/*
 * Plays raw audio by streaming byte chunks into one AudioTrack set to 8000 Hz, mono, 16-bit PCM,
 * with the platform's minimum buffer size. playSamples queues each chunk and starts playback
 * whenever the track is not playing.
 */
package com.pelrafen.an4.utils.audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

class AudioPlayer {

    val mAudioTrack: AudioTrack

    init {
        mAudioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioTrack.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            ),
            AudioTrack.MODE_STREAM
        )
        mAudioTrack.setVolume(1.0f);
    }

    @JvmOverloads
    fun playSamples(samples: ByteArray, offset: Int = 0, length: Int = samples.size) {
        mAudioTrack.write(samples, offset, length)

        // Playback starts on the first chunk and resumes after any stop or pause; while playing,
        // later chunks only append.
        if (mAudioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
            mAudioTrack.play()
        }
    }

    companion object {
        private const val SAMPLE_RATE = 8000
    }
}
