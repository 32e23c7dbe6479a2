/*
 * Tag 0 marks the node's children dirty through its layout delegate and returns Unit; any other
 * tag returns the parent's inner coordinates and throws if the node has no parent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode

class LayoutNodeAction(val tag: Int, val node: LayoutNode) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                node.layoutDelegate.markChildrenDirty()
                Unit
            }
            else -> {
                val parent = node.parent!!
                parent.innerCoordinator.coordinates
            }
        }
    }
}
