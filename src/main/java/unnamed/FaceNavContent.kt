/*
 * Renders the face search screen for a navigation target whose camera id and base64 face image go
 * to SearchByImageView.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.search.face.SearchByImageView
import com.pelrafen.an4.ui.utils.NavTarget

class FaceNavContent(
    private val navTarget: NavTarget
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Throws ClassCastException for any other NavTarget and smart-casts navTarget to Face
        // after it.
        navTarget as NavTarget.Face
        SearchByImageView(
            navTarget.targetCameraId,
            navTarget.targetFaceImageBase64
        )
    }
}
