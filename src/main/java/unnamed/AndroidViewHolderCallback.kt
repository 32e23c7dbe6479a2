/*
 * Wraps an AndroidViewHolder and its LayoutNode as a one-argument callback whose branch is fixed
 * by mode. Mode 0 attaches the holder to the new owner passed in. Any other mode lays the holder's
 * view out again to match the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.layoutAccordingTo

class AndroidViewHolderCallback(
    private val holder: AndroidViewHolder,
    private val node: LayoutNode,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // Attach: the argument is the new owner
            0 -> {
                val owner = value as Owner
                (owner as? AndroidComposeView)?.addAndroidView(holder, node)
                // Adds the view only when the holder is not already its parent, so a repeated
                // attach does not add the same child twice.
                if (holder.view.parent != holder) {
                    holder.addView(holder.view)
                }
            }
            // Layout change: the argument is the node's coordinates
            else -> {
                holder.layoutAccordingTo(node)
                holder.c_2.onInteropViewLayoutChange(holder)
            }
        }
    }
}
