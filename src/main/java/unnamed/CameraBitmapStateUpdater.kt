/*
 * Writes a copy of the model's current view state back to the mutable state, with the given bitmap
 * as its dewarped image.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraViewState

class CameraBitmapStateUpdater(private val model: CameraModel, private val bitmap: Bitmap) {
    suspend operator fun invoke() {
        val stateData: MutableLiveData<CameraViewState> = this.model._state

        val state: CameraViewState? = this.model.state.value

        val dewarpImage: Bitmap = this.bitmap
        // If there is no current state, null is written.
        stateData.value = state?.copy(dewarpImage = dewarpImage)
    }
}
