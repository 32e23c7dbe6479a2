/*
 * Pointer-input block that detects taps without consuming them and forwards each tap to
 * selectionManagerLambda through OnTapAdapter.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.input.pointer.PointerInputScope

class SelectionTapHandler(
    val selectionManager: SelectionManager,
    val selectionManagerLambda: SelectionManagerLambda,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // detectNonConsumingTap is reached through the selectionManager receiver, so the call has
        // to stay inside this with block.
        with(selectionManager) {
            pointerInputScope.detectNonConsumingTap(
                OnTapAdapter(14, selectionManagerLambda),
            )
        }
    }
}
