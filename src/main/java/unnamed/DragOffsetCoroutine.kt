/*
 * Keeps drag start and end points at the same relative position when the box resizes. Each
 * coordinate is multiplied by the ratio of new size to stored size, and then the new size is
 * recorded.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

/**
 * Rescales both offsets to the new box size and remembers that size.
 */
fun runDragOffset(
    cameraBoxScope: BoxWithConstraintsScope,
    maxWidthState: MutableState<Dp>,
    maxHeightState: MutableState<Dp>,
    startOffsetState: MutableState<Offset>,
    endOffsetState: MutableState<Offset>
) {
    // For example, a stored width of 200 dp and a new width of 300 dp give scaleX 1.5, so x 40
    // becomes 60.
    val scaleX: Float = cameraBoxScope.maxWidth.value / maxWidthState.value.value
    val scaleY: Float = cameraBoxScope.maxHeight.value / maxHeightState.value.value
    startOffsetState.value =
        Offset(
            x = startOffsetState.readStartOffset().x * scaleX,
            y = startOffsetState.value.y * scaleY,
        )
    endOffsetState.value =
        Offset(
            x = endOffsetState.readEndOffset().x * scaleX,
            y = endOffsetState.value.y * scaleY,
        )
    // The size must be stored after the offsets are scaled, because the ratios read the old value;
    // storing it first would make both scales 1.
    maxWidthState.value = cameraBoxScope.maxWidth
    maxHeightState.value = cameraBoxScope.maxHeight
}
