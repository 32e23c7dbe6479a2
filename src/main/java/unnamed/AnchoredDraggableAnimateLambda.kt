package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope

class AnchoredDraggableAnimateLambda(
    private val shouldShow: Boolean,
    private val state: AnchoredDraggableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only animates when the current value or settled offset differs from the requested visibility.
        if (shouldShow != state.currentValue ||
            (!state.offset.isNaN() && state.offset != state.anchors.positionOf(shouldShow))
        ) {
            state.animateTo(shouldShow)
        }
    }
}
