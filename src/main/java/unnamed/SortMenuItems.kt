/*
 * Renders four radio items in an overflow menu for choosing the camera sort order, each shown as
 * selected when it matches the state's current sort mode. Every click first hides the overflow
 * menu. The first three items pass their mode straight to onSetSortedAlphabetically on the model,
 * while the manual item only sets showSortDialog and leaves the model alone.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelrafen.an3.model.Sorting
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.utils.OverflowMenuScope
import com.pelrafen.an4.ui.utils.MenuRadioItem

@Composable
internal fun OverflowMenuScope.SortMenuItems(
    multicamState: MulticamState,
    model: MulticamModel,
    showSortDialog: MutableState<Boolean>,
) {
    // Click lambdas are keyed on the model and the menu scope, so they are recreated if either
    // changes; multicamState is read only to mark the selected item.
    MenuRadioItem(
        labelResId = R.string.sortById,
        selected = multicamState.sortMode == Sorting.Cameras.Id,
        onClick = remember(model, this) { { hideOverflowMenu(); model.onSetSortedAlphabetically(Sorting.Cameras.Id) } },
    )
    MenuRadioItem(
        labelResId = R.string.sortByName,
        selected = multicamState.sortMode == Sorting.Cameras.Name,
        onClick = remember(model, this) { { hideOverflowMenu(); model.onSetSortedAlphabetically(Sorting.Cameras.Name) } },
    )
    MenuRadioItem(
        labelResId = R.string.sortByServer,
        selected = multicamState.sortMode == Sorting.Cameras.Server,
        onClick = remember(model, this) { { hideOverflowMenu(); model.onSetSortedAlphabetically(Sorting.Cameras.Server) } },
    )
    MenuRadioItem(
        labelResId = R.string.sortByManual,
        selected = multicamState.sortMode == Sorting.Cameras.Manual,
        // The manual order is chosen and arranged in the sort dialog.
        onClick = remember(model, this) { { hideOverflowMenu(); showSortDialog.value = true } },
    )
}
