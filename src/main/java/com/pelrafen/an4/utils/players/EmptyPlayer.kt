/*
 * A Player that does no playback: every call either logs a warning or returns silently, and its
 * properties are plain fields with fixed starting values.
 */
package com.pelrafen.an4.utils.players

import timber.log.Timber

object EmptyPlayer : Player {
    /**
     * Starts as Stopped, and nothing in this object ever changes it.
     */
    override var state: Player.State = Player.State.Stopped

    override fun playLive() {
        Timber.w("playLive")
    }

    override fun playArchive(time: Long, speed: Int) {
        Timber.w("playArchive")
    }

    override fun onError(code: Int, message: String?) {
        Timber.w("onError")
    }

    /**
     * Unlike most members, stop, setSpeakerDesired and destroy return without logging.
     */
    override fun stop() {
    }

    override fun setSpeakerEnabled(isEnabled: Boolean) {
        Timber.w("setSpeakerEnabled")
    }

    override fun setSpeakerDesired(isEnabled: Boolean) {
    }

    override fun setDesiredHeight(size: Int) {
        Timber.w("setDesiredHeight")
    }

    override fun setTargetFps(fps: Int) {
        Timber.w("setTargetFps")
    }

    override var keyframes: Boolean = false

    override fun snapshot() {
        Timber.w("snapshot")
    }

    override fun snapshots(times: Collection<Long>) {
        Timber.w("Snapshots")
    }

    override fun snapshot(time: Long) {
        Timber.w("snapshot")
    }

    override var liveSourceId: String = ""
    override var archSourceId: String = ""
    /**
     * Nullable by its type, but it starts as an empty string rather than null.
     */
    override var archStorageId: String? = ""

    override fun onVideoStart() {
        Timber.w("onVideoStart")
    }

    override fun destroy() {
    }
}
