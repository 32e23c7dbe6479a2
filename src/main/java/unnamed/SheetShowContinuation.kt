/*
 * Suspending step that shows the given Material 3 bottom sheet state.
 */
package unnamed

import androidx.compose.material3.SheetState

class SheetShowContinuation(val sheetState: SheetState) {

    suspend operator fun invoke() {
        sheetState.show()
    }
}
