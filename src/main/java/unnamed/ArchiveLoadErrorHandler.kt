/*
 * Logs a failed archive load, clears the model's loading flag and empties the allowed picker
 * range. It takes a flow collector and a throwable, like a flow error callback.
 */
package unnamed

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ArchiveLoadErrorHandler(
    val model: CameraModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.d(error, "Archive Load Failed $error")
        model.loadingArchive = false
        // A null timeline state stays null.
        model.stateTimeline.value = model.stateTimeline.value?.copy(
            allowedPickerRange = TimeInterval.empty()
        )
    }
}
