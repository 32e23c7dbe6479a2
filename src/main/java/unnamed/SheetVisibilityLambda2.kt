/*
 * Shows or hides the bottom sheet to match the plan's showActions flag.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.pelrafen.an4.ui.plan.PlanState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetVisibilityLambda2(
    private val state: PlanState,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both calls suspend while the sheet animates, so anything after this runs once the sheet
        // has settled.
        if (state.showActions) sheetState.show() else sheetState.hide()
    }
}
