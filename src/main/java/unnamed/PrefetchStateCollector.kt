/*
 * Traversal callback that adds the prefetch state of each visited node to a list shared through a
 * reference, creating the list at the first node.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class PrefetchStateCollector(
    private val prefetchStatesRef: Ref.ObjectRef<MutableList<LazyLayoutPrefetchState>?>
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        // Any visited object that is not a PrefetchStateNode makes this cast throw.
        val prefetchState = (obj as PrefetchStateNode).prefetchState
        val prefetchStates = prefetchStatesRef.element
        prefetchStatesRef.element = if (prefetchStates != null) {
            prefetchStates.add(prefetchState)
            prefetchStates
        } else {
            mutableListOf(prefetchState)
        }
        // States of nodes nested below a collected node are not gathered, because their subtree is
        // skipped.
        return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
    }
}
