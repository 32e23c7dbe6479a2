package unnamed

import androidx.compose.material3.SheetState

/**
 * Completion handler; the Throwable is ignored and only sheet visibility decides.
 */
internal class SheetHideOnFailure(
    private val sheetState: SheetState,
    private val onHidden: () -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // Runs the callback once the sheet has ended up hidden
        if (!sheetState.isVisible) onHidden()
    }
}
