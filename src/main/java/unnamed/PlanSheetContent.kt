/*
 * Builds the content of a plan actions sheet: a title and a list with edit and delete entries.
 * Each entry first calls the matching PlanModel method, then hides the sheet in the given
 * coroutine scope. The delete entry reads the plan from PlanState at click time, not when the
 * sheet is composed.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanState
import com.pelrafen.an4.ui.utils.theme.Margin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The coroutine scope must outlive the sheet so that the hide call launched on a click can finish.
 */
class PlanSheetContent(
    private val planState: PlanState,
    private val planModel: PlanModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
) {

    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(Margin.l),
                text = stringResource(id = R.string.actions),
                style = MaterialTheme.typography.titleLarge
            )
            // Applies the same spacing value to the sides, to the bottom edge and between items.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = Margin.spacing)
                    .padding(bottom = Margin.spacing),
                verticalArrangement = Arrangement.spacedBy(Margin.spacing)
            ) {
                item {
                    PlanBottomSheetItem(
                        titleRes = R.string.edit_plan,
                        leadingIconRes = R.drawable.ic_selected
                    ) {
                        // The model is updated before the sheet starts hiding, so the action is
                        // not tied to the hide animation.
                        planModel.editPlan()
                        // SheetState.hide suspends, so it runs in a launched coroutine rather than
                        // in the click handler itself.
                        coroutineScope.launch {
                            sheetState.hide()
                        }
                    }
                }
                item {
                    PlanBottomSheetItem(
                        titleRes = R.string.delete_plan,
                        leadingIconRes = R.drawable.ic_edit_action
                    ) {
                        planModel.deletePlan(planState.plan)
                        coroutineScope.launch {
                            sheetState.hide()
                        }
                    }
                }
            }
        }
    }
}
