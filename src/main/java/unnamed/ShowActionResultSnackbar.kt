/*
 * Shows a snackbar with the executed-action text and the success message, then clears the result
 * on the model.
 */
package unnamed

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanState
import com.pelrafen.an4.ui.utils.Loading

suspend fun showActionResultSnackbar(
    context: Context,
    state: PlanState,
    snackbarHostState: SnackbarHostState,
    model: PlanModel
) {
    // The cast requires actionExecution to be Loading.Success.
    snackbarHostState.showSnackbar(
        message = context.getString(
            R.string.action_executed
        ) + "\n" + (state.actionExecution as Loading.Success).message
    )
    // This runs only after showSnackbar returns, which happens once the snackbar is dismissed.
    model.clearActionExecutionResult()
}
