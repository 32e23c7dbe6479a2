package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

// Copies the sheet's visibility into the given state.
class SheetVisibilityLambda(
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Visibility is read once; later sheet changes are copied only when this runs again.
        val visible = sheetState.isVisible
        visibleState.value = visible
    }
}
