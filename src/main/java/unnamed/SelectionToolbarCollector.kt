/*
 * Reacts to each emitted selection rectangle: Rect.Zero calls selectionState.e, and any other
 * rectangle shows the text toolbar at that rectangle.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.FlowCollector

class SelectionToolbarCollector(private val selectionState: TextFieldSelectionState) : FlowCollector<Rect> {
    override suspend fun emit(rect: Rect) {
        if (rect == Rect.Zero) {
            selectionState.e()
        } else {
            selectionState.showTextToolbar(rect)
        }
    }
}
