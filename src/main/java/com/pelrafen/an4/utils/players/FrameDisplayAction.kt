/*
 * Shows a decoded video frame by logging it, reporting display parameters with the elapsed load
 * time, handing over the bitmap and clearing the waiting state.
 */
package com.pelrafen.an4.utils.players

import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import java.util.Date
import timber.log.Timber

internal class FrameDisplayAction(
    private val player: PlayerBase,
    private val startTime: Long
) {
    suspend operator fun invoke(frame: BitmapVideoFrame) {
        player.apply {
            Timber.i("✰ snapshot loaded ${camera.name} for time ${readableTime(frame.dateUtc)}")
            // Milliseconds since startTime: for example, a start at 1000 and a current time of
            // 1350 give 350.
            val delay = Date().time - startTime
            displaySnapshotParams(frame, size, delay)
            listener.onImage(frame.bitmap)
            listener.onWaiting(false)
        }
    }
}
