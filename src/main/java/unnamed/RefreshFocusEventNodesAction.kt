/*
 * Refreshes focus event nodes for the wrapped focus target only when its node is still attached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.refreshFocusEventNodes

class RefreshFocusEventNodesAction(private val node: FocusTargetNode) :
    Function0<Unit> {
    public override fun invoke() {
        if (node.node.isAttached) {
            node.refreshFocusEventNodes()
        }
    }
}
