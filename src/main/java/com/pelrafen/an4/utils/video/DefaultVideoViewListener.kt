/*
 * Implements every VideoView.Listener callback by logging its name through Timber, as an open base
 * that subclasses can extend to override only the events they need.
 */
package com.pelrafen.an4.utils.video

import android.graphics.Bitmap

import com.pelrafen.an4.utils.players.PlayerBase

import timber.log.Timber

open class DefaultVideoViewListener : VideoView.Listener {

    override fun onInfo(info: PlayerBase.Info) {
        Timber.v("onInfo")
    }

    override fun onPreparing() {
        Timber.v("onPreparing")
    }

    /**
     * Logged at error level, unlike the other callbacks, and the code itself is not logged.
     */
    override fun onPlaybackError(code: Int) {
        Timber.e("onPlaybackError")
    }

    override fun onPlaybackStart() {
        Timber.v("onPlaybackStart")
    }

    override fun onPlaybackStop() {
        Timber.v("onPlaybackStop")
    }

    override fun onPlayerProgress(progress: Float) {
        Timber.v("onPlayerProgress")
    }

    override fun onVideoFrame(bitmap: Bitmap) {
        Timber.v("onVideoFrame")
    }

    override fun onHasSound(hasSound: Boolean) {
        Timber.v("onHasSound")
    }

    override fun onTimeUpdatedByVlc(time: Long) {
        Timber.v("onTimeUpdatedByVlc")
    }

}
