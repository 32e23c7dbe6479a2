/*
 * Forwards a press at the given offset to the clickable node's own press-interaction handling,
 * running inside this press gesture scope.
 */
package unnamed

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.ClickablePressHandler(
    offset: Offset,
    clickableNode: AbstractClickableNode
) {
    // Only ClickableNode and gp1 are handled; any other node type, or a disabled node, makes the
    // press a no-op.
    when (clickableNode) {
        is ClickableNode -> {
            if (clickableNode.enabled) {
                // with() adds the node as a receiver, so handlePressInteraction can use both the
                // node and this PressGestureScope.
                with(clickableNode) { handlePressInteraction(offset) }
            }
        }
        is gp1 -> {
            if (clickableNode.enabled) {
                with(clickableNode) { handlePressInteraction(offset) }
            }
        }
    }
}
