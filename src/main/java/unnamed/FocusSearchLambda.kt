/*
 * Runs a child focus search from the given bounds and direction inside a beyond-bounds layout
 * pass, reporting true when a target is found.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.BeyondBoundsLayout

class FocusSearchLambda(
    val node: FocusTargetNode,
    val bounds: Rect,
    val direction: FocusDirection,
    val searchFunction: (FocusTargetNode) -> Boolean
) : (BeyondBoundsLayout.BeyondBoundsScope) -> Boolean? {

    override fun invoke(beyondBoundsScope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val isFound = searchChildren(node, bounds, direction, searchFunction)
        // Null keeps the beyond-bounds search going while more content can be laid out.
        if (!isFound && beyondBoundsScope.hasMoreContent) {
            return null
        }
        // False means no match and no more content, so further layout cannot help.
        return isFound
    }
}
