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

    MenuCheckboxItem(
        title = R.string.live_video_in_multicam,
        isChecked = multicamState.liveVideo,
        onClick = remember(multicamModel, multicamState) {
            HeaderToggleLambda(28, multicamModel, multicamState)
        },
    )

    MenuItem(
        title = R.string.play_method,
        preValue = multicamState.playMethod.titleResId(),
        closeOnClick = true,
        onClick = remember {
            // Not keyed, so one lambda lives for the whole composition, bound to the first
            // menuExpanded passed in.
            UiActionLambda(menuExpanded, 21)
        },
    )

    MenuCheckboxItem(
        title = R.string.show_disactivated_cameras,
        isChecked = multicamState.showDisactivatedCameras,
        onClick = remember (multicamModel) { MulticamLambda(multicamModel, 7) },
    )

    // The Prefs instance is fetched once and kept across recompositions. tvMode is still read on
    // every recomposition.
    val prefs: Prefs = remember { App.component.prefs() }

    // The column regulator is offered only in TV mode.
    if (prefs.tvMode) {
        MenuRegulatorItem(
            title = R.string.multicam_columns,
            preValue = multicamState.columns.toString(),
            leftIcon = iconz.Remove,
            rightIcon = iconz.Add,
            onClick = remember (multicamModel) { MulticamLambda(multicamModel, 8) }
        )
    }
}
