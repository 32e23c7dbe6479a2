/*
 * Top-level factories that each capture a model, state or controller and return a composable
 * lambda, or a comparator, for a caller to pass on as a slot or callback. Nothing runs when a
 * factory is called. The captured object is used only when the returned lambda is composed or
 * clicked. The comparator puts marked actions ahead of unmarked ones. Ties are then ordered by a
 * name comparison.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController

import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.Sorting
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.ProgressView
import com.pelrafen.an4.ui.main.AccountIconView
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.multicam.sort.SortModel
import com.pelrafen.an4.ui.utils.Toolbar
import com.pelrafen.an4.ui.widget_config.WidgetConfigModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

// Marked actions first, then by name
fun markedFirstComparator(model: ActionsModel): (MacroAction, MacroAction) -> Int = { action, other ->
    val compared = -model.isItemMarked(action.id()).compareTo(model.isItemMarked(other.id()))
    if (compared == 0) Sorting.smartCompareNames(action.name, other.name) else compared
}

/**
 * Only the pair's second element is drawn, and the icon gets no content description.
 */
fun filterCountIcon(icon: Pair<*, ImageVector>): @Composable () -> Unit = {
    Icon(icon.second, null)
}

fun fullscreenWidgetToolbar(widget: Widget): @Composable () -> Unit = {
    Toolbar(widget.title) {
    }
}

/**
 * A click pops the captured controller's back stack.
 */
fun prefsScreenNavigationIcon(navController: NavController): @Composable () -> Unit = {
    IconButton(onClick = { navController.popBackStack() }) {
    }
}

fun accountIcon(state: MainState): @Composable () -> Unit = {
    AccountIconView(state)
}

/**
 * An empty items list also yields true. The content animates only when that Boolean flips.
 */
fun sortDialogContent(sortModel: SortModel): @Composable () -> Unit = {
    // true when every item is enabled
    AnimatedContent(sortModel.items.all { it.isEnabled }) {
    }
}

fun timelineProgress(state: TimelineState): @Composable () -> Unit = {
    ProgressView(state.playerProgress)
}

/**
 * Callers must opt in to the experimental Accompanist permissions API.
 */
@ExperimentalPermissionsApi
fun permissionRequestButton(permissionsState: MultiplePermissionsState): @Composable () -> Unit = {
    if (!permissionsState.allPermissionsGranted) {
        // The button stays composed only while some permission is still missing. remember keyed on
        // permissionsState keeps one onClick lambda across recompositions until the state object
        // changes.
        TextButton(
            onClick = remember(permissionsState) {
                {
                    // Requests all permissions held by the state in a single request.
                    permissionsState.launchMultiplePermissionRequest()
                }
            }
        ) {

        }
    }
}

/**
 * A click calls save on the captured config model.
 */
fun widgetConfigToolbarButton(model: WidgetConfigModel): @Composable () -> Unit = {
    IconButton(onClick = { model.save() }) {
    }
}
