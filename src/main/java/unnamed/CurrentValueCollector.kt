package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState

// Reports the state's current value to the callback.
suspend fun CurrentValueCollector(
    config: (Any?) -> Unit,
    state: AnchoredDraggableState<*>,
) {
    // This reads currentValue once, at call time, and does not keep collecting.
    config(state.currentValue)
}
