/*
 * Calls the press block with this scope as receiver and the pointer change's position, suspending
 * until the block returns.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun PressGestureScopeImpl.PressPositionInvoker(
    block: suspend PressGestureScope.(Offset) -> Unit,
    pointerEvent: PointerInputChange,
) = block(pointerEvent.position)
