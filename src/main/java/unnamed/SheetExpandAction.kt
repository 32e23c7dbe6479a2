/*
 * Suspends while the given bottom sheet state animates to its expanded value.
 */
package unnamed

import androidx.compose.material3.SheetState

suspend fun SheetExpandAction(sheetState: SheetState) {
                sheetState.expand()
            }
