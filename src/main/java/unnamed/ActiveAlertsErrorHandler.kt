/*
 * Logs an error about fetching active alerts, naming the id of the model's current camera, or null
 * when the model has no camera.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ActiveAlertsErrorHandler(private val model: CameraModel) : (FlowCollector<*>, Throwable) -> Unit {
    override fun invoke(flowCollector: FlowCollector<*>, it: Throwable) {
        val cameraState = model.camera
        Timber.e("error get active alerts of camera ${cameraState?.id}")
    }
}
