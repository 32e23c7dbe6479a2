/*
 * Declares the video player contract: three ways to start playback, stop, frame and speaker
 * switches, scheme and rotation settings, and a Listener that receives preparation, start, stop,
 * error, progress, frame, sound and time events.
 */
package com.pelrafen.an4.utils.video

import android.graphics.Bitmap

import androidx.media3.datasource.DataSource

import com.pelrafen.an4.utils.players.PlayerBase
import com.pelrafen.an4.utils.video.vlc.RotationAngle

interface VideoView {
    fun play(url: String, authorizationHeader: String = "")
    fun play(dataSource: DataSource)
    fun play(resId: Int)
    fun stop()
    fun requestFrames(isEnabled: Boolean)
    fun setSpeakerEnabled(isEnabled: Boolean)
    var scheme: String
    var rotationAngle: RotationAngle
    var listener: Listener?

    interface Listener {
        fun onInfo(info: PlayerBase.Info)
        fun onPreparing()
        fun onPlaybackError(code: Int)
        fun onPlaybackStart()
        fun onPlaybackStop()
        // Progress defaults to -1 when the caller gives none.
        fun onPlayerProgress(progress: Float = -1f)
        fun onVideoFrame(bitmap: Bitmap)
        fun onHasSound(hasSound: Boolean)
        fun onTimeUpdatedByVlc(time: Long)
    }
}
