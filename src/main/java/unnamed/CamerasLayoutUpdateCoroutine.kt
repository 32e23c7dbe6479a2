/*
 * Stores a received camera container list in the multicam model's state, picks the container whose
 * id matches the configured layout id as the current group, and sets isStarted from that choice.
 */
package unnamed

import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an4.ui.multicam.MulticamModel

class CamerasLayoutUpdateCoroutine(
    private val model: MulticamModel
) : suspend (List<CamerasContainer>) -> Unit {
    override suspend fun invoke(it: List<CamerasContainer>) {
        val layout = it.firstOrNull { it.id() == model.serverSetting.camerasLayoutId }
        model._state.value = model.state.value?.copy(cameraContainers = it, currentGroup = layout)
        // False when no container matches or the matched id is null or empty.
        model.isStarted = layout?.id().isNullOrEmpty().not()
    }
}
