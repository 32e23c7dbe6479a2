package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an4.ui.plan.PlanModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapVideoSelectionSuspend(private val planModel: PlanModel, private val cameraName: String) :
    suspend (ClientApi.ObjectActions) -> Unit {
    override suspend fun invoke(actions: ClientApi.ObjectActions) {
        // The prefix test is case-sensitive, so "cam1" does not count as a camera.
        val isCamera = cameraName.startsWith("CAM")
        // only cameras are shown on the map, and only when the setting allows it
        val name = if (!planModel.settings.showVideoOnMap || !isCamera) "" else cameraName
        // Runs on Main in viewModelScope, so the load is cancelled when the model is cleared.
        planModel.viewModelScope.launch(Dispatchers.Main, block = PlanLoadingCoroutine(planModel, name))
    }
}
