/*
 * Stores a loaded snapshot as the player's last frame and caches its bitmap under cacheKey. Only
 * while the player is not playing does it show the snapshot to the listener with timing details.
 * The constructor's bitmap appears only in the log.
 */
package com.pelrafen.an4.utils.players

import android.graphics.Bitmap
import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import java.util.Date
import timber.log.Timber

internal class SnapshotLoadedAction(
    private val player: PlayerBase,
    private val bitmap: Bitmap?,
    private val cacheKey: String,
    private val startTime: Long
) {

    suspend operator fun invoke(frame: BitmapVideoFrame) {
        player.apply {
            Timber.i(
                "✰ snapshot loaded ${camera.name} for time ${readableTime(frame.dateUtc)}, " +
                        "state=$state, ${bitmap?.height}p"
            )
            lastFrame = frame
            // A frame without a bitmap still becomes lastFrame but is not cached.
            frame.bitmap?.let { snapshotCache.put(cacheKey, it) }
            if (!state.isPlaying()) {
                listener.onWaiting(false)
                listener.onImage(frame.bitmap)
                val delay = Date().time - startTime
                displaySnapshotParams(lastFrame, size, delay)
                listener.onTimeUpdated(frame.dateUtc)
            }
        }
    }
}
