/*
 * Builds a coroutine block that replaces the model's cameras with the sequence, then sets loading
 * to Empty if none remain, otherwise Idle.
 */
package unnamed

import com.pelrafen.an4.ui.multicam.CameraItem
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
fun MulticamCameraUpdater(
    model: MulticamModel,
    cameras: Sequence<CameraItem>
): suspend CoroutineScope.() -> Unit = {
    model.cameraItems.clear()
    model.cameraItems.addAll(elements = cameras)

    model._state.value = model.state.value?.copy(
        loading = if (model.cameraItems.isEmpty()) {
            Loading.Empty
        } else {
            Loading.Idle
        }
    )
}
