/*
 * Reacts to an anchored-drag state change: logs the state's current value and offset, passes the
 * current value to onValueChange, then fires a long-press haptic.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import timber.log.Timber

class AnchoredDragHapticLambda(
    val state: AnchoredDraggableState<*>,
    val onValueChange: (Any?) -> Unit,
    val hapticFeedback: HapticFeedback,
) {
    suspend fun run() {
        val currentValue = state.currentValue
        val offset = state.offset
        Timber.d("jdoe currentValue changed to $currentValue, offset=$offset")
        // Reads currentValue from the state again rather than reusing the local copy.
        onValueChange(state.currentValue)
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
