/*
 * Calls show() on the sheet in a new coroutine, because show() suspends.
 */
package unnamed

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun SheetShowLauncher(
    coroutineScope: CoroutineScope,
    sheetState: SheetState
) {
    coroutineScope.launch {
        sheetState.show()
    }
}
