/*
 * Wraps a ViewInfo tree in nodes with parent links, so the tree can be walked upward, flattened
 * depth first, edited through mutable child lists and rebuilt as a ViewInfo.
 */
package unnamed

import androidx.compose.ui.tooling.ViewInfo
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

class ViewInfoNode(
    var parent: ViewInfoNode?,
    val viewInfo: ViewInfo,
) {
    val children: MutableList<ViewInfoNode> = viewInfo.children.map {
        ViewInfoNode(this, it)
    }.toMutableList()

    fun getRoot(): ViewInfoNode =
        parent?.getRoot() ?: this

    // This node followed by all of its descendants, depth first
    val nodeSequence: Sequence<ViewInfoNode> = sequence {
        yield(this@ViewInfoNode)
        children.forEach { child ->
            yieldAll(child.nodeSequence)
        }
    }

    fun toViewInfo(): ViewInfo = viewInfo.run {
        // Children come from this node's current list, so nodes added or removed show up in the
        // copy.
        copy(children = this@ViewInfoNode.children.map { it.toViewInfo() })
    }
}
