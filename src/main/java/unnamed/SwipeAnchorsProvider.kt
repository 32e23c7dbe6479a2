/*
 * Builds swipe-to-dismiss anchors from the measured layout width and pairs them with the state's
 * current target value. Only enabled directions get an anchor, and reverse flips which side each
 * one sits on.
 */
package unnamed

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Provide anchors for the swipe to dismiss state.
 */
private class SwipeAnchorsProvider(
    private val state: SwipeToDismissBoxState,
    val allowStartToEnd: Boolean,
    val allowEndToStart: Boolean,
    val reverse: Boolean,
) : (IntSize, Constraints) -> Pair<DraggableAnchors<SwipeToDismissBoxValue>, SwipeToDismissBoxValue> {

    override fun invoke(
        layoutSize: IntSize,
        constraints: Constraints
    ): Pair<DraggableAnchors<SwipeToDismissBoxValue>, SwipeToDismissBoxValue> {
        val width = layoutSize.width.toFloat()
        return DraggableAnchors {
            if (allowStartToEnd) {
                // Example: width 300 puts StartToEnd at 300 and EndToStart at -300, and with
                // reverse set, StartToEnd is at -300 and EndToStart at 300.
                SwipeToDismissBoxValue.StartToEnd at if (reverse) -width else width
            }
            // Settled is always anchored at 0, even when both swipe directions are disabled.
            SwipeToDismissBoxValue.Settled at 0f
            if (allowEndToStart) {
                SwipeToDismissBoxValue.EndToStart at if (reverse) width else -width
            }
        } to state.targetValue
    }
}
