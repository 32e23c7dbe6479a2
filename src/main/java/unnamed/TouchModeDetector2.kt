/*
 * Suspend block that runs the selection state's touch-mode detection in the given pointer input
 * scope and returns when that detection returns.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TouchModeDetector2(
	private val selectionState: TextFieldSelectionState,
	private val pointerScope: PointerInputScope,
) {
	suspend operator fun invoke() {
		selectionState.detectTouchMode(pointerScope)
	}
}
