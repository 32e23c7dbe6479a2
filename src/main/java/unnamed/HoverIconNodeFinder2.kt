/*
 * Traversal visitor that stores in a shared reference each hover icon node whose z flag is set,
 * and can stop the search below a match.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerHoverIconModifierNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

internal class HoverIconNodeFinder2(private val result: Ref.ObjectRef<PointerHoverIconModifierNode?>): Function1<PointerHoverIconModifierNode, Any> {
    override fun invoke(node: PointerHoverIconModifierNode): Any {
        if (node.z) {
            // Each match overwrites the earlier one, so after traversal the reference holds the
            // last matching node visited.
            result.element = node

            // Short-circuit traversal.
            if (node.overrideDescendants) {
                // Skipping the subtree keeps descendants of an overriding node from replacing it
                // in result, while sibling subtrees are still visited.
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
        return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
    }
}
