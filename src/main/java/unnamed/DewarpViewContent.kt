/*
 * Embeds a DewarpView in Compose via AndroidView, building it with DewarpFactory and feeding it
 * the camera state's dewarp image.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.utils.dewarper.DewarpView

class DewarpViewContent(
    private val dewarpView: DewarpView,
    private val cameraState: CameraViewState
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        AndroidView(
            factory = remember(dewarpView) { DewarpFactory(dewarpView, 3) },
            modifier = Modifier
                .fillMaxSize(),
            update = remember(dewarpView, cameraState) {
                { _: DewarpView -> dewarpView.setImage(cameraState.dewarpImage) }
            }
        )
    }
}
