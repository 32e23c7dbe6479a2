/*
 * Applies a stored camera event-type filter to the detectors model, then refreshes it only when
 * asked.
 */
package unnamed

import com.pelrafen.an4.db.CameraSettingEntity
import com.pelrafen.an4.ui.detectors.DetectorsModel
import timber.log.Timber

fun DetectorsRefreshAction(
    setting: CameraSettingEntity,
    model: DetectorsModel,
    refreshNow: Boolean,
) {
    // A stored value of -1 leaves the model's current event type unchanged.
    if (setting.onecamEventsFilterByType != -1) {
        model.eventTypeId = setting.onecamEventsFilterByType
    }
    if (refreshNow) {
        model.refresh()
    } else {
        Timber.w("skip initial refresh")
    }
}
