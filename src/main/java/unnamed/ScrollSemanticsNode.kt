/*
 * Supplies accessibility semantics for a lazy layout: scroll position and range, key lookup,
 * optional scroll-to-index, viewport length and collection info. Scroll offsets are read lazily
 * from semanticState, so scrolling needs no rebuild. The range and scroll action are cached from
 * the constructor values, though, and updateScrollAxisRange must run after reverseScrolling or
 * scrollToIndexEnabled changes.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.getScrollViewportLength
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollSemanticsNode(
    var itemProvider: () -> LazyLayoutItemProvider,
    var semanticState: LazyLayoutSemanticState,
    var orientation: Orientation,
    var scrollToIndexEnabled: Boolean,
    var reverseScrolling: Boolean,
) :
    SemanticsModifierNode,
    Modifier.Node() {
    // Maps an item key to its index, or -1 when no item has that key.
    private val indexForKeyAction: (Any) -> Int = { key ->
        val provider = itemProvider()
        (0 until provider.itemCount).firstOrNull { provider.getKey(it) == key } ?: -1
    }
    /**
     * Only reverseScrolling is fixed when this is built; value and maxValue are lambdas read on
     * demand.
     */
    private var scrollAxisRange: ScrollAxisRange = getScrollAxisRange()
    private var scrollToIndexAction: ((Int) -> Boolean)? = getScrollToIndexAction()

    private fun getScrollToIndexAction(): ((Int) -> Boolean)? {
        return if (scrollToIndexEnabled) {
            {
                // With 10 items, indexes 0 to 9 are accepted; -1 or 10 returns false and nothing
                // scrolls.
                if (it !in 0 until itemProvider().itemCount) {
                    false
                } else {
                    // Runs in the node's coroutine scope, so true is returned before the scroll
                    // finishes.
                    coroutineScope.launch { semanticState.scrollToItem(it) }
                    true
                }
            }
        } else {
            null
        }
    }

    private fun getScrollAxisRange(): ScrollAxisRange {
        return ScrollAxisRange(
            value = { semanticState.scrollOffset },
            maxValue = { semanticState.maxScrollOffset },
            reverseScrolling = reverseScrolling,
        )
    }

    /**
     * Rebuilds both cached values from the current fields; changing the vars alone leaves the old
     * semantics in place.
     */
    fun updateScrollAxisRange() {
        scrollAxisRange = getScrollAxisRange()
        scrollToIndexAction = getScrollToIndexAction()
    }

    /**
     * With false, updates to this node do not re-run applySemantics on their own; the owner must
     * invalidate semantics.
     */
    override val shouldAutoInvalidate: Boolean = false

    override fun SemanticsPropertyReceiver.applySemantics() {
        isTraversalGroup = true
        indexForKey(indexForKeyAction)
        if (orientation == Orientation.Vertical) {
            verticalScrollAxisRange = scrollAxisRange
        } else {
            horizontalScrollAxisRange = scrollAxisRange
        }
        // The local copy lets the null check smart-cast a mutable property.
        val scrollToIndexAction = scrollToIndexAction
        if (scrollToIndexAction != null) {
            scrollToIndex(action = scrollToIndexAction)
        }
        // For example, a 1000 viewport with 100 content padding reports 900f.
        getScrollViewportLength {
            (semanticState.viewport - semanticState.contentPadding).toFloat()
        }

        collectionInfo = with(semanticState) { collectionInfo() }
    }
}
