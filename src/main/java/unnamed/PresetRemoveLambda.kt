/*
 * Removes a preset if preset management exists, waits 500 ms, then reloads presets.
 */
package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel
import kotlinx.coroutines.delay

suspend fun PresetRemoveLambda(model: PtzModel, id: Int) {
    model.telemetry.presetManagement()?.presetRemove(id)
    delay(500)
    model.loadPresets()
}
