package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawCacheModifier
import androidx.compose.ui.node.BackwardsCompatNode

/**
 * Action to be called to build the draw cache for a [DrawCacheModifier]
 */
class BuildDrawCacheAction(
    val element: Modifier.Element,
    val node: BackwardsCompatNode
) {
    operator fun invoke() {
        // Throws if element is not a DrawCacheModifier, so callers must pass only such elements.
        element as DrawCacheModifier
        element.onBuildCache(node)
    }
}
