/*
 * Suspending block that expands the given bottom sheet state and ignores the coroutine scope it
 * receives.
 */
package unnamed

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetExpander(
    private val sheetState: SheetState
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.expand()
    }
}
