/*
 * Applies a pure zoom step within a transform scope, with no pan and no rotation.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

private class ZoomTransformAction(private val zoomChange: Float) {
    suspend operator fun TransformScope.invoke() {
        transformBy(zoomChange = zoomChange, panChange = Offset.Zero, rotationChange = 0f)
    }
}
