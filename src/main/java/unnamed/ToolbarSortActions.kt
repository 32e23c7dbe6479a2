package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.detectors.SortDirection
import com.pelrafen.an4.ui.utils.OverflowMenuScope
import com.pelrafen.an4.ui.utils.MenuRadioItem

class ToolbarSortActions(
    private val eventsState: EventsState,
    private val model: DetectorsModel,
) : Function3<OverflowMenuScope, Composer, Int, Unit> {

    override fun invoke(menuScope: OverflowMenuScope, composer: Composer, flag: Int) {
        // With no change bits for menuScope, ask the composer. Bit 0b1000 selects instance
        // comparison instead of equality.
        val flag = if ((flag and 0b0110) == 0) {
            flag or if ((flag and 0b1000) == 0) {
                if (composer.changed(menuScope)) 0b0100 else 0b0010
            } else if (composer.changedInstance(menuScope)) 0b0100 else 0b0010
        } else {
            flag
        }
        // Runs the body unless the inputs are reported unchanged and the composer can skip.
        if ((flag and 0b0001_0011) != 0b0001_0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1846535650, flag, -1, "com.pelrafen.an4.ui.detectors.ToolbarActions.<anonymous> (DetectorsView.kt:304)")
            }
            // At most one item is checked. A direction other than ASC or DSC leaves both
            // unchecked.
            val oldToNewChecked = eventsState.sortDirection == SortDirection.ASC
            // Each item gets its own replace group, so its remembered action keeps a separate
            // slot.
            composer.startReplaceGroup(180890862)
            // Rebuild the action only when model or menuScope changed. Otherwise reuse it, so
            // MenuRadioItem gets a stable onClick.
            val oldToNewInvalid = composer.changedInstance(model) or
                ((flag and 0xe) == 4 || (flag and 0x8) != 0 && composer.changedInstance(menuScope))
            var oldToNewAction = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on first composition.
            if (oldToNewInvalid || oldToNewAction == Composer.Empty) {
                // Both items use this class and differ only in the last argument.
                oldToNewAction = SortDirectionAction(model, menuScope, 0)
                composer.updateRememberedValue(oldToNewAction)
            }
            composer.endReplaceGroup()
            MenuRadioItem(
                text = R.string.old_to_new,
                checked = oldToNewChecked,
                onClick = oldToNewAction as () -> Unit,
                composer = composer,
                flag = 0,
            )
            val newToOldChecked = eventsState.sortDirection == SortDirection.DSC
            composer.startReplaceGroup(180899374)
            val newToOldInvalid = composer.changedInstance(model) or
                ((flag and 0xe) == 4 || (flag and 0x8) != 0 && composer.changedInstance(menuScope))
            var newToOldAction = composer.rememberedValue()
            if (newToOldInvalid || newToOldAction == Composer.Empty) {
                newToOldAction = SortDirectionAction(model, menuScope, 1)
                composer.updateRememberedValue(newToOldAction)
            }
            composer.endReplaceGroup()
            MenuRadioItem(
                text = R.string.new_to_old,
                checked = newToOldChecked,
                onClick = newToOldAction as () -> Unit,
                composer = composer,
                flag = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
