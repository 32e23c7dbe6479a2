/*
 * Suspend action that copies the line endpoints held in Compose state into the camera events
 * model's vmdaModel. It does nothing while the state holds null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import kotlinx.coroutines.CoroutineScope

class CameraLineUpdateAction(private val lineState: MutableState<Pair<Offset, Offset>?>,
                             private val eventsModel: CameraEventsModel,) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lineState.value?.let {
            // The pair's first and second become the line's two endpoints, in that order.
            eventsModel.vmdaModel.setLine(it.first, it.second)
        }
    }
}
