/*
 * Rotates a transformable by a fixed angle in one step, keeping zoom at factor 1 and pan at zero.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

class RotateTransformLambda(val getRotation: Float) : suspend (TransformScope) -> Unit {
    override suspend fun invoke(getTransformScope: TransformScope) {
        getTransformScope.transformBy(
            zoomChange = 1f,
            panChange = Offset.Zero,
            rotationChange = getRotation
        )
    }
}
