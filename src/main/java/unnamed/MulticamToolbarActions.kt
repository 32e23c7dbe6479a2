/*
 * Adds the multicam screen's overflow menu entries. They are a live-video toggle, a play-method
 * entry and a deactivated-cameras toggle, plus a column regulator in TV mode only. Each reads from
 * MulticamState and sends changes to MulticamModel through remembered callbacks, so recomposition
 * reuses them.
 */
package unnamed

import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.utils.MenuCheckboxItem
import com.pelrafen.an4.ui.utils.MenuItem
import com.pelrafen.an4.ui.utils.MenuRegulatorItem
import com.pelrafen.an4.ui.utils.OverflowMenuScope
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.ui.utils.titleResId
import com.pelrafen.an4.utils.Prefs

@Composable
internal fun OverflowMenuScope.MulticamToolbarActions(
    multicamState: MulticamState,
    multicamModel: MulticamModel,
    menuExpanded: MutableState<Boolean>
) {

    // The callback is keyed on both model and state, so it is rebuilt when either changes.
    MenuCheckboxItem(
        labelResId = R.string.live_video_in_multicam,
        checked = multicamState.liveVideo,
        onCheckedChange = remember(multicamModel, multicamState) {
            { multicamModel.setLiveVideo(it) }
        },
    )

    // The secondary label names the current play method. The click closes this menu and sets
    // menuExpanded, and the callback is remembered without keys.
    MenuItem(
        labelResId = R.string.play_method,
        selected = true,
        secondaryLabelResId = multicamState.playMethod.titleResId(),
        onClick = remember {
            { hideOverflowMenu(); menuExpanded.value = true }
        },
    )

    // The callback is a MulticamLambda remembered per model, passed as a bound reference to its
    // invoke.
    MenuCheckboxItem(
        labelResId = R.string.show_disactivated_cameras,
        checked = multicamState.showDisactivatedCameras,
        onCheckedChange = remember (multicamModel) { MulticamLambda(multicamModel, 7) }::invoke,
    )

    // The app component's Prefs is fetched once and kept across recompositions.
    val prefs: Prefs = remember { App.component.prefs() }

    if (prefs.tvMode) {
        // The column count is shown as text, and the add and remove icons report through
        // onValueChange.
        MenuRegulatorItem(
            labelResId = R.string.multicam_columns,
            value = multicamState.columns.toString(),
            removeVector = iconz.Remove,
            addVector = iconz.Add,
            onValueChange = remember (multicamModel) { MulticamLambda(multicamModel, 8) }::invoke
        )
    }
}
