package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

/**
 * Pointer input lambda that detects drag gestures.
 *
 * Registers an [OffsetCaptor] on drag start to track the pointer position,
 * then delegates drag events to the [SelectionDragHandler] with its captured state.
 */
internal suspend fun PointerInputScope.dragGestureLambda2(
    offsetState: MutableState<Long?>,
    draggingState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    pressedState: MutableState<Boolean>,
) {
    // Shared by the captor and the handler, so the handler sees the position stored at drag start;
    // starts at the origin.
    val capturedOffset = Ref.LongRef().apply { element = Offset(0.0f, 0.0f).packedValue }

    val captor = OffsetCaptor(capturedOffset, 0)
    val handler = SelectionDragHandler(
        capturedOffset, offsetState, draggingState, visibleState, pressedState,
    )

    detectDragGestures(onDragStart = captor, onDrag = handler)
}
