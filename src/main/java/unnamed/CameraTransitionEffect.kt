/*
 * Composable effect that passes the pair of rectangles held in a mutable state to
 * vmdaModel.setTransition on the camera events model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel

@Composable
private fun CameraTransitionEffect(
    cameraViewTransitionState: MutableState<Pair<Rect, Rect>?>,
    cameraEventsModel: CameraEventsModel,
) {
    // Keying on the pair restarts the effect only when a different pair is assigned; a null pair
    // sends nothing.
    LaunchedEffect(cameraViewTransitionState.value) {
        cameraViewTransitionState.value?.let {
            cameraEventsModel.vmdaModel.setTransition(
                it.first,
                it.second
            )
        }
    }
}
