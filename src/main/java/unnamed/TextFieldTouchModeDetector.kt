/*
 * Runs the selection state's touch-mode detection inside the given pointer input scope, suspending
 * for as long as detectTouchMode does.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.TextFieldTouchModeDetector(
    state: TextFieldSelectionState,
    pointerInputScope: PointerInputScope,
) {
    with(state) { pointerInputScope.detectTouchMode() }
}
