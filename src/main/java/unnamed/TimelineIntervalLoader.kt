/*
 * Handles a loaded archive interval as a suspending callback: logs it, moves the camera model to
 * the interval's start, and starts playback only when autoPlay is set.
 */
package unnamed

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.TimelineInteraction
import timber.log.Timber

class TimelineIntervalLoader(val model: CameraModel, val autoPlay: Boolean, val timelineInteraction: TimelineInteraction) : suspend (TimeInterval) -> Unit {
    override suspend fun invoke(interval: TimeInterval) {
        Timber.i("feix loaded next interval: $interval")
        // The jump happens first so playback starts from the new position.
        this.model.jumpTo(interval.begin)
        if (this.autoPlay) {
            this.timelineInteraction.startPlayback()
        }
    }
}
