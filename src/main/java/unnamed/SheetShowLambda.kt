/*
 * Suspends in a coroutine until the sheet state finishes showing.
 */
package unnamed

import androidx.compose.material3.SheetState

// Expands the sheet.
class SheetShowLambda(private val sheetState: SheetState) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}
