package unnamed

import androidx.compose.material3.ScrollableTabRowScrollSpec
import kotlinx.coroutines.CoroutineScope

/** Animates the tab row's scroll state to the given position. */
class TabRowScrollAnimator(
    private val indicatorState: TabIndicatorState,
    private val destination: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        // Destination is an absolute scroll offset in pixels, animated with
        // ScrollableTabRowScrollSpec, not the default spec.
        indicatorState.scrollState.animateScrollTo(
            destination,
            ScrollableTabRowScrollSpec,
        )
    }
}
