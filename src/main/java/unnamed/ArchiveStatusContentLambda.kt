/*
 * Composes one of several pieces of UI, chosen by caseIndex, from a single captured value that
 * each case casts to the type it expects. Cases 0 and 4 hand a model and a remembered callback to
 * a view, cases 1 to 3 show one Text, and case 6 and all other indexes pass the captured state to
 * a view. A captured value of the wrong type for the index throws ClassCastException.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ToolbarActions
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.archiveLoadingView
import com.pelrafen.an4.ui.dashboards.dashboard_screen.ARIntervalDescryptor
import com.pelrafen.an4.ui.login.Login
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.pushes.NotificationsState
import com.pelrafen.an4.ui.pushes.testSubscriptionView
import com.pelrafen.an4.ui.utils.NoConnectionView

/**
 * Composable content selected by [caseIndex]; [p0][invoke] is the receiver scope,
 * or the modifier being composed in case 5.
 */
class ArchiveStatusContentLambda(val captured: Any?,
                                 val caseIndex: Int) : @Composable (Any?) -> Any? {
    @Composable
    override fun invoke(p0: Any?): Any? = when(caseIndex) {
        0 -> {
            val actionsModel = captured as ActionsModel
            // remember(actionsModel) keeps one ActionsModelCallback with index 1 across
            // recompositions and builds a new one only when the model instance changes.
            ToolbarActions(
                actionsModel,
                remember(actionsModel) { ActionsModelCallback(actionsModel, 1) }
            )
        }

        1 -> Text(stringResource(id = (captured as ARIntervalDescryptor).nameStrResId))

        2 -> Text(
            text = (captured as Widget).visualization.title
        )

        3 -> Text(
            text = (captured as Login).hint,
            style = MaterialTheme.typography.bodyMedium,
        )

        4 -> {
            val multicamModel = captured as MulticamModel
            // ActionCallback2 with index 5 is likewise rebuilt only when multicamModel changes.
            NoConnectionView(
                remember(multicamModel) { ActionCallback2(multicamModel, 5) }
            )
        }

        // Unlike the other cases, this one returns a Modifier, p0 with graphicsLayer alpha and
        // translationX read from the two states, so each state change recomposes and redraws.
        5 -> {
            // Alpha and horizontal offset are driven by effects keyed on the captured value.
            val key = captured as Comparable<*>?
            val currentKey = remember { mutableStateOf(key) }
            // With offset 0 and alpha 1, the first composition draws the content fully visible in
            // place.
            val offsetX = remember { mutableStateOf(0f) }
            val alpha = remember { mutableStateOf(1f) }

            // Restarts whenever key changes; remember(key) builds a fresh SlideKeyChangeEffect per
            // key, given the holder of the previous key and both animated states.
            LaunchedEffect(key, remember(key) { SlideKeyChangeEffect(key, currentKey, alpha, offsetX, null) })

            // Keyed on both current values, so this effect relaunches on every alpha or offset
            // change.
            LaunchedEffect(alpha.value, offsetX.value, remember { SlideStateChangeEffect(alpha, offsetX, null) })

            (p0 as Modifier).graphicsLayer(
                alpha = alpha.value,
                translationX = offsetX.value
            )
        }


        6 -> testSubscriptionView(
            captured as NotificationsState
        )

        else -> archiveLoadingView((captured as TimelineState).archiveLoading)
    }
}
