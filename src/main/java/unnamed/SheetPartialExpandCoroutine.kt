/*
 * Moves the sheet to its partially expanded state, suspending until that move finishes.
 */
package unnamed

import androidx.compose.material3.SheetState

public class SheetPartialExpandCoroutine(private val sheetState: SheetState) {
    @Suppress("FunctionName")
    public suspend fun run() {
        sheetState.partialExpand()
    }
}
