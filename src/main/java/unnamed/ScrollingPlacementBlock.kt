/*
 * Places the child along the scroll axis at the negated scroll offset, clamped to the scrollable
 * range.
 */
package unnamed

import androidx.compose.foundation.ScrollingLayoutNode
import androidx.compose.ui.layout.Placeable

internal class ScrollingPlacementBlock(
    private val node: ScrollingLayoutNode,
    private val maxOffset: Int,
    private val placeable: Placeable
): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Clamping keeps the offset within 0..maxOffset.
        val offset = node.scrollerState.value.coerceIn(0, maxOffset)
        // Example: offset 30 and maxOffset 100 give -30, or -70 when reversed.
        val offsetX = if (node.isReversed) offset - maxOffset else -offset
        scope.withMotionFrameOfReferencePlacement {
            placeable.place(
                if (node.isVertical) 0 else offsetX,
                if (node.isVertical) offsetX else 0
            )
        }
    }
}
