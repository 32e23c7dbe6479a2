package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.detectors.SortDirection
import com.pelrafen.an4.ui.utils.OverflowMenuScope
import com.pelrafen.an4.ui.utils.MenuRadioItem

/**
 * The sort items of the events toolbar menu: old to new (ascending) and new to old
 * (descending).
 */
class ToolbarSortActions(
    private val eventsState: EventsState,
    private val model: DetectorsModel,
) : @Composable (OverflowMenuScope) -> Unit {

    @Composable
    override fun invoke(menuScope: OverflowMenuScope) {
        // At most one item is checked. A direction other than ASC or DSC leaves both unchecked.
        // Each action is rebuilt only when model or menuScope changes, so MenuRadioItem gets a
        // stable onClick.
        val oldToNewAction = remember(model, menuScope) { SortDirectionAction(model, menuScope, 0) }
        MenuRadioItem(
            labelResId = R.string.old_to_new,
            selected = eventsState.sortDirection == SortDirection.ASC,
            onClick = { oldToNewAction.invoke() },
        )
        val newToOldAction = remember(model, menuScope) { SortDirectionAction(model, menuScope, 1) }
        MenuRadioItem(
            labelResId = R.string.new_to_old,
            selected = eventsState.sortDirection == SortDirection.DSC,
            onClick = { newToOldAction.invoke() },
        )
    }
}
