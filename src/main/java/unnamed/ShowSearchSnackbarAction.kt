/*
 * Shows a searching snackbar with a cancel action and calls model.cancel() only if the user
 * presses that action.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.search.vmda.VmdaModel

class ShowSearchSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val model: VmdaModel
) {
    suspend operator fun invoke() {
        val message = context.getString(R.string.searching)
        val actionLabel = context.getString(R.string.cancel)
        // showSnackbar suspends until the snackbar leaves; with Indefinite duration and no dismiss
        // action it never times out on its own.
        val result = snackbarHostState
            .showSnackbar(
                message = message,
                actionLabel = actionLabel,
                withDismissAction = false,
                duration = SnackbarDuration.Indefinite
            )
        when (result) {
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> model.cancel()
        }
    }
}
