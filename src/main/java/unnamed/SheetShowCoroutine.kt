/*
 * Suspends the calling coroutine until the sheet state's show() call returns.
 */
package unnamed

import androidx.compose.material3.SheetState

internal suspend fun sheetShowCoroutine(sheetState: SheetState) {
    sheetState.show()
}
