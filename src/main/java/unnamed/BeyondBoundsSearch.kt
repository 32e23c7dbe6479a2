/*
 * Adapts a focus search to a beyond-bounds layout callback: each call searches searchNode's
 * children from focusNode in the given direction and reports candidates to onResult.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.layout.BeyondBoundsLayout.BeyondBoundsScope

class BeyondBoundsSearch(
    private val focusNode: FocusTargetNode,
    private val searchNode: FocusTargetNode,
    private val direction: FocusDirection,
    private val onResult: (FocusTargetNode?) -> Boolean
) : (BeyondBoundsScope?) -> Boolean? {
    override operator fun invoke(scope: BeyondBoundsScope?): Boolean? {
        val found: Boolean = searchChildren(
            focusNode,
            searchNode,
            direction,
            onResult
        )
        // On a miss while more content exists, null asks the layout to keep extending; scope is
        // dereferenced only here.
        if (!found && scope!!.hasMoreContent) return null
        return found
    }
}
