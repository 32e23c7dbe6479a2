/*
 * Moves the focus of the model's telemetry by distance, and does nothing when focus() returns
 * null.
 */
package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel

class PtzFocusMover(
    private val model: PtzModel,
    private val distance: Float
) {
    suspend fun move() {
        model
        .telemetry
        .focus()
        ?.move(distance)
    }
}
