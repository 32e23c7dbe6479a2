package unnamed

import android.graphics.Bitmap
import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.CoroutineScope

/** Puts the given bitmap into the camera view state. */
class CameraBitmapStateUpdater2(
    private val model: CameraModel,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads state but writes _state; while state is null the bitmap is discarded.
        model._state.value = model.state.value?.copy(dewarpImage = bitmap)
    }
}
