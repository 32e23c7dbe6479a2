/*
 * Wraps a text field selection state and a pointer input scope in a suspending invoke that runs
 * the state's touch-mode detection on that scope.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Runs the touch-mode detection of [selectionState] on [pointerScope]. */
class TouchModeDetector constructor(
    private val selectionState: TextFieldSelectionState,
    private val pointerScope: PointerInputScope
) {
    suspend operator fun invoke() {
        // Suspends for as long as detectTouchMode does.
        selectionState.detectTouchMode(pointerScope)
    }
}
