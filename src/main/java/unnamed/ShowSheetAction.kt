/*
 * Suspend action that shows the given bottom sheet, returning once SheetState.show completes.
 */
package unnamed

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ShowSheetAction constructor(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
