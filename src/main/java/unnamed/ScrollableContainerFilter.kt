package unnamed

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

/**
 * Records whether an enabled [ScrollableContainerNode] has been found and
 * returns true to keep traversing until one is.
 */
internal class ScrollableContainerFilter(val foundEnabled: Ref.BooleanRef) :
    (TraversableNode) -> Boolean {
    override fun invoke(node: TraversableNode): Boolean {
        // The cast throws ClassCastException for any other node type. Once element is true it
        // stays true.
        foundEnabled.element = foundEnabled.element || with(node as ScrollableContainerNode) {
            enabled
        }
        // Returning false stops traversal at the first enabled container.
        return !foundEnabled.element
    }

}
