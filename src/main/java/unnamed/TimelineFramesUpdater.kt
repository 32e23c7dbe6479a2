/*
 * Replaces the timeline state's snapshot marks with each frame's dateUtc, in the sorted set's
 * order. An empty set clears the marks, and a null state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import java.util.SortedSet

class TimelineFramesUpdater(
    private val model: CameraModel,
    private val frames: SortedSet<BitmapVideoFrame>

) {
    fun update() {
        val newState = model.stateTimeline.value?.copy(
            snapshotMarks = frames.map { it.dateUtc }
        )
        model.stateTimeline.value = newState
    }
}
