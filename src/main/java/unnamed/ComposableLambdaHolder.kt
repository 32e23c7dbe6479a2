/*
 * Keeps one object of ready-made composable lambdas that callers pass as content slots to scoped
 * Compose APIs: AnimatedVisibilityScope, RowScope, ColumnScope and BoxScope receivers, plus plain
 * lambdas taking PaddingValues or Modifier. Each val is built once with the object and the same
 * instance is reused on every composition. The object holds no mutable state, and several entries
 * have empty bodies and so draw nothing.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.actions.ActionsView
import com.pelrafen.an4.ui.alerts.AlertsView
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsView
import com.pelrafen.an4.ui.dummy.DummyView
import com.pelrafen.an4.ui.events_updater.EventUpdaterDialog
import com.pelrafen.an4.ui.main.noConnectionView
import com.pelrafen.an4.ui.multicam.MulticamView
import com.pelrafen.an4.ui.pushes.PushNotifications
import com.pelrafen.an4.ui.utils.JoyStickLines2D
import com.pelrafen.an4.ui.utils.JoystickBackground
import com.pelrafen.an4.ui.utils.theme.Margin

/** Static composable content lambdas used by several screens. */
object ComposableLambdaHolder {

    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility
     * content; the stroke width comes from the shared Margin.s value.
     */
    val progressIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            strokeWidth = Margin.s,
        )
    }

    /**
     * Shows a Card with an empty body, so only the card's own surface is drawn.
     */
    val cameraCardContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Card {
        }
    }

    /**
     * RowScope receivers match slots that lay their content out in a row; the label text is fixed
     * here.
     */
    val liveButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Live",
        )
    }

    val stopButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Stop",
        )
    }

    val visibleButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "visible",
        )
    }

    /**
     * Takes the padding values but reads none of them, so it renders nothing.
     */
    val extraPaddingContent: @Composable (PaddingValues) -> Unit = {
    }

    val extraViewText: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "extra view",
        )
    }

    val reopenButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "reopen",
        )
    }

    /**
     * Empty ColumnScope bodies, such as this one and the two filter layouts below, add no children
     * to the column.
     */
    val eventViewsColumnContent: @Composable ColumnScope.() -> Unit = {
    }

    val filterLayoutFirstContent: @Composable ColumnScope.() -> Unit = {
    }

    val filterLayoutSecondContent: @Composable ColumnScope.() -> Unit = {
    }

    val expandButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "expand",
        )
    }

    val collapseButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "collapse",
        )
    }

    val joystickBackgroundBoxContent: @Composable BoxScope.() -> Unit = {
        JoystickBackground {
        }
    }

    val joystickBoxEmptyContent: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Box draws children in call order, so the lines composed second appear on top of the
     * background.
     */
    val joystickBackgroundAndLinesContent: @Composable BoxScope.() -> Unit = {
        JoystickBackground()
        JoyStickLines2D()
    }

    val joystickBackgroundOnlyContent: @Composable BoxScope.() -> Unit = {
        JoystickBackground()
    }

    val showPrefillsFirstButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Show prefills",
        )
    }

    /**
     * Uses the same label as the lambda above but is a separate instance.
     */
    val showPrefillsSecondButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Show prefills",
        )
    }

    /**
     * The Modifier argument is never passed on, so a modifier supplied by the caller has no effect
     * on DummyView; the same holds for every Modifier-taking entry below.
     */
    val dummyViewFirstContent: @Composable (Modifier) -> Unit = {
        DummyView()
    }

    val dummyViewSecondContent: @Composable (Modifier) -> Unit = {
        DummyView()
    }

    val dummyViewThirdContent: @Composable (Modifier) -> Unit = {
        DummyView()
    }

    val pushNotificationsContent: @Composable (Modifier) -> Unit = {
        PushNotifications()
    }

    val eventUpdaterDialogContent: @Composable (Modifier) -> Unit = {
        EventUpdaterDialog()
    }

    val dummyViewFourthContent: @Composable (Modifier) -> Unit = {
        DummyView()
    }

    /**
     * Used as animated content, it renders noConnectionView inside the visibility scope.
     */
    val mainViewAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        noConnectionView()
    }

    val multicamViewContent: @Composable (Modifier) -> Unit = {
        MulticamView()
    }

    val alertsViewContent: @Composable (Modifier) -> Unit = {
        AlertsView()
    }

    val dashboardsViewContent: @Composable (Modifier) -> Unit = {
        DashboardsView()
    }

    val actionsViewContent: @Composable (Modifier) -> Unit = {
        ActionsView()
    }
}
