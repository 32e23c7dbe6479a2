/*
 * Publishes a copy of the model's camera state with subtitles replaced by text; a null state is
 * written back as null.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel

import kotlinx.coroutines.CoroutineScope

class CameraStateUpdater(
    @JvmField val model: CameraModel,
    @JvmField val text: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._state.value = model.state.value?.copy(subtitles = text)
    }
}
