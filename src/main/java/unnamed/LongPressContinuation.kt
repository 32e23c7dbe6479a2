package unnamed

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

/** Waits for a long press of the given pointer; null if it is cancelled. */
suspend fun AwaitPointerEventScope.longPressOrCancellation(pointerId: PointerId): PointerInputChange? =
    awaitLongPressOrCancellation(pointerId)
