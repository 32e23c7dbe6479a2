/*
 * Handles a loaded interval: it logs the interval, moves the camera model to the interval's start,
 * and starts playback only when autoPlay is set.
 */
package unnamed

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.TimelineInteraction
import timber.log.Timber

fun TimelineLoadedCollector(
    interval: TimeInterval,
    model: CameraModel,
    autoPlay: Boolean,
    interaction: TimelineInteraction
) {

    Timber.i("devuser loaded prev interval: $interval")

    model.jumpTo(interval.begin)

    if (autoPlay) {
        interaction.startPlayback()
    }
}
