/*
 * Visitor over hover-icon nodes that keeps at most one node in a shared Ref, which the caller
 * reads after the walk.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerHoverIconModifierNode
import kotlin.jvm.internal.Ref

internal class HoverIconNodeFinder(
    private val ref: Ref.ObjectRef<PointerHoverIconModifierNode?>,
) : Function1<PointerHoverIconModifierNode, Boolean> {
    override fun invoke(node: PointerHoverIconModifierNode): Boolean {
        // An empty ref takes the first node with z set; after that, only a node that also has
        // overrideDescendants replaces it, so the last such node visited wins.
        if (ref.element == null && node.z) {
            ref.element = node
        } else {
            if (ref.element != null) {
                if (node.overrideDescendants && node.z) {
                    ref.element = node
                }
            }
        }
        // The result never depends on the node.
        return true
    }
}
