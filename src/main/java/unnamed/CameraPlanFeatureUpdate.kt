/*
 * Marks Plan on only when enabled is true and prefs.tvMode is false; null state or features stores
 * nothing.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.Feature

internal fun CameraModel.updatePlanFeature(enabled: Boolean) {
    _state.value?.features?.put(
        Feature.Plan,
        enabled && !prefs.tvMode
    )
}
