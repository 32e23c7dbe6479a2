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
private fun OverflowMenuScope.SortMenuItems(
    multicamState: MulticamState,
    model: MulticamModel,
    isVisibleMenu: MutableState<Boolean>,
    isOrderByServer: MutableState<Boolean>,
) {
    MenuRadioItem(
        title = R.string.sortById,
        selected = multicamState.sortMode == Sorting.Cameras.Id,
        onClick = remember(model, this) { SortModeSelectLambda(model, this, 0) },
    )
    MenuRadioItem(
        title = R.string.sortByName,
        selected = multicamState.sortMode == Sorting.Cameras.Name,
        onClick = remember(model, this) { SortModeSelectLambda(model, this, 1) },
    )
    MenuRadioItem(
        title = R.string.sortByServer,
        selected = multicamState.sortMode == Sorting.Cameras.Server,
        onClick = remember(model, this) { SortModeSelectLambda(model, this, 2) },
    )
    MenuRadioItem(
        title = R.string.sortByManual,
        selected = multicamState.sortMode == Sorting.Cameras.Manual,
        onClick = remember(multicamState, model, this) {
            {
                // Acts only when Manual is already selected. It then sets both flags and applies
                // Manual again; in any other mode the click does nothing.
                if (multicamState.sortMode == Sorting.Cameras.Manual) {
                    isVisibleMenu.value = true
                    isOrderByServer.value = true
                    model.onSetSortedAlphabetically(Sorting.Cameras.Manual)
                }
            }
        },
    )
}
