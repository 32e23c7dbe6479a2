/*
 * Watches pinch and pan gestures, passes zoom factors to onTransform, and keeps widening the
 * allowed maximum scale to fit the container width.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.transformGestureCoroutine(
    isZoomable: State<Boolean>,
    touchSlop: Float,
    itemSize: Float,
    onTransform: (Float) -> Unit,
    scaleBoundsLive: MutableState<Pair<Float, Float>>
) {
    // A pan-only event passes the first test only when zooming is off and the pan exceeds
    // touchSlop, and then onTransform receives 1.
    detectTransformGestures { _, pan, zoom, _ ->
        if (zoom != 1f || (!isZoomable.value && pan.getDistance() > touchSlop)) {
            onTransform(zoom)
        }
        val (minScale, maxScale) = scaleBoundsLive.value
        // The maximum only grows. For example, width 1080 and itemSize 360 give 3, which replaces
        // a stored maximum of 2, while minScale is left unchanged.
        scaleBoundsLive.value = minScale to maxOf(maxScale, size.width / itemSize)
    }
}
