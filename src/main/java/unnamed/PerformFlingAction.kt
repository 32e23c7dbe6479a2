/*
 * Coroutine action that flings the held swipeable state with the stored velocity, so it settles
 * toward an anchor.
 */
package unnamed

import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope

class PerformFlingAction(
@JvmField val swipeableState: SwipeableState<*>,
@JvmField val velocity: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        swipeableState.performFling(velocity)
    }
}
