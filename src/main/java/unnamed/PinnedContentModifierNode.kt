/*
 * Modifier node that keeps its content pinned in the current PinnableContainer when shouldPin is
 * true, re-pinning on attach and whenever that container changes, and releasing the pin on reset.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads

class PinnedContentModifierNode : Modifier.Node(),
    CompositionLocalConsumerModifierNode,
    ObserverModifierNode {

    var shouldPin: Boolean = false
    var pinnedHandle: PinnableContainer.PinnedHandle? = null

    override fun onAttach() {
        onObservedReadsChanged()
    }

    override fun onObservedReadsChanged() {
        var pinnableContainer: PinnableContainer? = null
        // Reading inside observeReads means a later change of the composition local calls
        // onObservedReadsChanged again.
        observeReads {
            pinnableContainer = currentValueOf(LocalPinnableContainer)
        }
        val container = pinnableContainer

        if (shouldPin) {
            // Releases the old pin first, so at most one handle is held; a null container leaves
            // none.
            pinnedHandle?.release()
            pinnedHandle = container?.pin()
        }
    }

    override fun onReset() {
        pinnedHandle?.release()
        pinnedHandle = null
    }

    override val shouldAutoInvalidate: Boolean = false
}
