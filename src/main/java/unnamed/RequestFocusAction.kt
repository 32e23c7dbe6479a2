/*
 * Requests focus on a focus target node in a fixed direction, and counts a null result from
 * requestFocus as success.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus

class RequestFocusAction(
    private val direction: FocusDirection
) : (FocusTargetNode) -> Boolean {
    override fun invoke(node: FocusTargetNode) = node.requestFocus(direction) ?: true
}
