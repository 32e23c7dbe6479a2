/*
 * Suspend action that asks the camera model's player for a snapshot at the timestamp.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel

class SnapshotTimelineAction(
    private val model: CameraModel,
) : suspend (Long) -> Unit {
    override suspend operator fun invoke(timestamp: Long) {
        model.player.snapshot(timestamp)
    }
}
