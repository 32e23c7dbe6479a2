/*
 * Adds two radio menu items for event sort order, ticking the one that matches
 * state.sortDirection.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.detectors.SortDirection
import com.pelrafen.an4.ui.utils.OverflowMenuScope
import com.pelrafen.an4.ui.utils.MenuRadioItem
import com.pelrafen.an4.ui.utils.events.EventsModel

@Composable
fun OverflowMenuScope.SortMenuItems(state: EventsState, model: EventsModel) {
    // remember keys on model and this scope, so each click handler is rebuilt only when either
    // changes; this item passes 0 and the next passes 1.
    MenuRadioItem(
        text = R.string.old_to_new,
        selected = state.sortDirection == SortDirection.ASC,
        onClick = remember(model, this) { SortMenuAction(model, this, 0) }
    )
    MenuRadioItem(
        text = R.string.new_to_old,
        selected = state.sortDirection == SortDirection.DSC,
        onClick = remember(model, this) { SortMenuAction(model, this, 1) }
    )
}
