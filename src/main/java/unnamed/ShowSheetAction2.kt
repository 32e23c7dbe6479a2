/*
 * Suspends while the sheet state animates the bottom sheet into view.
 */
package unnamed

import androidx.compose.material3.SheetState

class ShowSheetAction2  (private val sheetState: SheetState) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}
