/*
 * Runs Compose drag detection on a pointer input scope with a ConstrainedDragHandler as the
 * per-drag callback. The handler gets a multiplier, half the container width, the box constraints
 * scope and the states holding the range-bar and menu overlay bounds.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.dragGestures(
    multiplier: Float,
    halfContainerWidth: Float,
    rangeBarOverlayBounds: MutableState<VisualizationRange?>,
    menuOverlayBounds: MutableState<MenuOverlayBounds?>,
    captureDrag: BoxWithConstraintsScope,
) {
    // The arguments are positional, so their order must match the ConstrainedDragHandler
    // constructor rather than this function's parameter list.
    detectDragGestures(
        onDrag = ConstrainedDragHandler(
            multiplier,
            captureDrag,
            rangeBarOverlayBounds,
            halfContainerWidth,
            menuOverlayBounds
        ),
    )
}
