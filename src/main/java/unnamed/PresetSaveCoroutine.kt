package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel

/**
 * Suspend lambda body used by [PtzModel]: gets the next free preset slot,
 * sets the preset, and reloads the preset list.
 */
class PresetSaveCoroutine constructor(
    private val ptzModel: PtzModel,
    private val name: String
) {
    suspend operator fun invoke() {
        val nextPresetIndex = ptzModel.getNewPresetIndex(ptzModel.presets)
        // If presetManagement() returns null, no preset is set, but presets are still reloaded
        // afterwards.
        ptzModel.telemetry.presetManagement()
            ?.presetSet(nextPresetIndex, name)
        ptzModel.loadPresets()
    }
}
