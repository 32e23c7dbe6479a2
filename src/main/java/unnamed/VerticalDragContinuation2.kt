/*
 * Waits for the given pointer to move vertically and returns that change, or null if the pointer
 * is lifted or its change is consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitVerticalDragOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.verticalDragOrCancellation(pointerId: PointerId): PointerInputChange? =
    awaitVerticalDragOrCancellation(pointerId)
