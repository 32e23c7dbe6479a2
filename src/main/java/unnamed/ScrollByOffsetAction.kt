/*
 * Suspends while it scrolls a scrollable node through its scrolling logic by a stored x and y
 * offset, using the semantics scroll path, and returns once that scroll finishes.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class ScrollByOffsetAction(
@JvmField val node: ScrollableNode,
@JvmField val offsetX: Float,
@JvmField val offsetY: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.scrollingLogic.semanticsScrollBy(Offset(offsetX, offsetY))
    }
}
