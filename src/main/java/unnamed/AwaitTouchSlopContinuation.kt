/*
 * Delegates to Compose's awaitTouchSlopOrCancellation, passing the pointer id and slop callback
 * through unchanged and returning its result.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun AwaitPointerEventScope.awaitTouchSlopContinuation(
    pointerId: PointerId,
    onTouchSlopReached: (change: PointerInputChange, overSlop: Offset) -> Unit
) = awaitTouchSlopOrCancellation(pointerId, onTouchSlopReached)
