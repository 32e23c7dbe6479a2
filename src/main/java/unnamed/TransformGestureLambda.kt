/*
 * Starts transform gesture detection in a pointer input scope, passing each pan, zoom and rotation
 * event to a TransformGestureHandler built from the initial coordinates, this scope and the zoom,
 * offset and rotation states.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class TransformGestureLambda(private val initialX: Float, private val initialY: Float, private val zoomState: MutableFloatState, private val offsetState: MutableState<Offset>, private val rotationState: MutableState<Float>) {

    suspend fun PointerInputScope.invoke() {
        val newContinuation = TransformGestureHandler(
            initialX, initialY,
            this,
            zoomState,
            offsetState,
            rotationState
        )
        detectTransformGestures(onGesture = newContinuation)
    }
}
