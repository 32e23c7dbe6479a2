/*
 * Callable over a FocusTargetNode: kind 0 returns previouslyFocusedChildHash, and any other kind
 * fetches the focus properties, discards them and yields Unit.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

class FocusTargetLambda(
    val node: FocusTargetNode,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> node.previouslyFocusedChildHash
            else -> {
                node.fetchFocusProperties()
                Unit
            }
        }
    }
}
