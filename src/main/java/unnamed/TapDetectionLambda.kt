/*
 * Runs tap detection inside a pointer input scope and hands each tap to a TapGestureHandler2 built
 * around the text field's selection manager.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapDetectionLambda(
    private val pointerInputScope: PointerInputScope,
    private val selectionManager: TextFieldSelectionManager
) {
    /**
     * Suspends for as long as the pointer input coroutine runs, because tap detection loops until
     * cancelled.
     */
    suspend operator fun invoke() {
        pointerInputScope.detectTapGestures(
            onTap = TapGestureHandler2(
                selectionManager
            )
        )
    }
}
