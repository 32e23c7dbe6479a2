/*
 * Composes the widget configuration screen. It gets WidgetConfigModel through viewModel, observes
 * its LiveData state, and renders WidgetConfigScreenContent inside AxxonTheme with that state, the
 * model and the widget's activity, manager, id and intent. A remembered isSelectWasPerformed flag
 * is shared with the content and with a coroutine that restarts on every screen change. Together
 * with the current screen, that flag decides whether a navigation action is passed.
 */
package com.pelrafen.an4.ui.widget_config

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.pelrafen.an4.ui.utils.theme.AxxonTheme
import unnamed.ComposeLambdaDispatcher
import unnamed.DashboardWidgetLambda
import unnamed.ResetFlagCoroutine
import unnamed.WidgetConfigAction
import unnamed.WidgetConfigScreenContent

@OptIn(ExperimentalPermissionsApi::class)
class WidgetConfigContent2(
    val appWidgetId: Int,
    val screen: WidgetConfigState.Screen?,
    val activity: WidgetConfigActivity,
    val appWidgetManager: AppWidgetManager,
    val intent: Intent
) {

    @Composable
    operator fun invoke() {

        // viewModel returns the same instance for this owner across recompositions, and the
        // factory is used only when none exists yet.
        val widgetConfigModel = viewModel<WidgetConfigModel>(
            factory = WidgetConfigActivityDaggerFactory()
        )

        // Until the state first emits, a default WidgetConfigState is rendered.
        val widgetConfigState by widgetConfigModel.state.observeAsState(WidgetConfigState())

        val isSelectWasPerformed = remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs once on entering composition, starting from the requested
        // screen or from SERVERS when none was given.
        DisposableEffect(Unit) {
            DashboardWidgetLambda(widgetConfigModel, appWidgetId, screen ?: WidgetConfigState.Screen.SERVERS, 2)(this) as DisposableEffectResult
        }

        // The block restarts whenever the screen changes, and the previous run is cancelled.
        LaunchedEffect(widgetConfigState.screen, ResetFlagCoroutine(isSelectWasPerformed))

        // On SERVERS the handler is disabled, so back presses get the default handling there.
        BackHandler(enabled = widgetConfigState.screen != WidgetConfigState.Screen.SERVERS, onBack = WidgetConfigAction(widgetConfigModel, 0))

        var onNavigationClick : (@Composable () -> Unit)? = null
        if (widgetConfigState.screen != WidgetConfigState.Screen.SERVERS && !isSelectWasPerformed.value) {
            onNavigationClick = ComposeLambdaDispatcher(widgetConfigModel, 8)
        }
        AxxonTheme() {
            WidgetConfigScreenContent(
                widgetConfigState = widgetConfigState,
                onNavigationClick = onNavigationClick,
                widgetConfigModel = widgetConfigModel,
                isSelectWasPerformed = isSelectWasPerformed,
                activity = activity,
                appWidgetManager = appWidgetManager,
                appWidgetId = appWidgetId,
                intent = intent
            )
        }
    }

}
