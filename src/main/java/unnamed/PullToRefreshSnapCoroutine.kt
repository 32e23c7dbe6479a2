@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import kotlinx.coroutines.CoroutineScope

/**
 * Snaps the pull-to-refresh state to fully shown while refreshing, otherwise to hidden.
 */
internal class PullToRefreshSnapCoroutine(
    private val node: PullToRefreshModifierNode,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapTo jumps straight to the value without animating. 1f is fully shown and 0f is
        // hidden.
        if (node.isRefreshing) {
            node.state.snapTo(1f)
        } else {
            node.state.snapTo(0f)
        }
    }
}
