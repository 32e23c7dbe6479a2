/*
 * Visitor for a descendant traversal over PointerHoverIconModifierNode instances that stops at the
 * first node whose z is true and records that in the shared flag.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerHoverIconModifierNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

internal class HoverIconTraversal(
    private val foundHover: Ref.BooleanRef,
) : (PointerHoverIconModifierNode) -> TraversableNode.Companion.TraverseDescendantsAction {
    override fun invoke(
        modifierNode: PointerHoverIconModifierNode
    ): TraversableNode.Companion.TraverseDescendantsAction {
        return if (modifierNode.z) {
            // This is the only write to the flag, and it only ever sets it to false.
            foundHover.element = false
            TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
        } else {
            TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        }
    }

}
