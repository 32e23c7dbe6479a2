/*
 * Keeps the search snackbar in step with the events loading state. While loading is in progress it
 * launches ShowSearchSnackbarAction in the given scope, and in any other state it dismisses the
 * current snackbar.
 */
package unnamed

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.Loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarLoadingEffect(
    private val state: EventsState,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val model: VmdaModel,
) {
    operator fun invoke() {
        if (state.loading is Loading.Progress) {
            scope.launch(block = ShowSearchSnackbarAction(
                hostState = snackbarHostState,
                context = context,
                model = model,
            ))
        } else {
            // Dismisses whichever snackbar is showing, not only the search one, and does nothing
            // when none is shown.
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    }
}
