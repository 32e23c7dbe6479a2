/*
 * Renders the held node as a child; the no-argument form composes it with the empty Modifier, the
 * other with the caller's modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendetor.appyx.navigation.composable.ChildRenderer
import com.fendetor.appyx.navigation.node.Node

class NodeChildRenderer(private val node: Node) : ChildRenderer {
    @Composable
    override fun invoke(modifier: Modifier) {
        node.Compose(modifier)
    }

    @Composable
    override fun invoke() {
        node.Compose(Modifier)
    }
}
