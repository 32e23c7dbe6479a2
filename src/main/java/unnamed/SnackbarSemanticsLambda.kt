/*
 * Accessibility semantics for a snackbar. It is marked as a polite live region, so it is announced
 * without interrupting other speech. Its dismiss action closes the snackbar and returns true to
 * report that the action was handled.
 */
package unnamed

import androidx.compose.material3.SnackbarData
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion

class SnackbarSemanticsLambda(
    private val snackbarData: SnackbarData,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        liveRegion = LiveRegionMode.Polite
        dismiss(
            label = null,
            action = { snackbarData.dismiss(); true },
        )
    }
}
