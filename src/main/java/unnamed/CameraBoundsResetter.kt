package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.utils.video.exo.BufferDataSource

internal class CameraBoundsResetter(
    private val model: CameraModel
) {
    // Clears the fifth state field and resets the bounds to their defaults.
    public fun reset() {
        // A null state is written back as null; otherwise only the fifth field and bounds change.
        this.model._state.value = this.model.state.value?.let {
            it.copy(
                it.component1(),
                it.component2(),
                it.component3(),
                it.component4(),
                null,
                buffer = BufferDataSource.Bounds()
            )
        }
    }
}
