/*
 * Reads the feature entry for the model's server and camera in the calling coroutine, then
 * launches a main-thread job in the model's viewModelScope that builds DetectorsRefreshAction from
 * that entry, the model and flag.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.pelrafen.an4.ui.detectors.DetectorsModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraSettingsReloadLambda(private val model: DetectorsModel,
                                 private val flag: Boolean
) {
    suspend fun CoroutineScope.invoke() {
        val hasDetectorsService = model.features.get(model.serverId,
            model.cameraId
        )
        // The lookup above finishes before this launch, so the main-thread job gets a value that
        // is already resolved.
        model.viewModelScope.launch(Dispatchers.Main) {
            DetectorsRefreshAction(hasDetectorsService, model, flag)
        }
    }
}
