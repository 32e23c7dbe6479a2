package unnamed

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Toolbar
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.widget_config.WidgetConfigActivity
import com.pelrafen.an4.ui.widget_config.WidgetConfigContent
import com.pelrafen.an4.ui.widget_config.WidgetConfigModel
import com.pelrafen.an4.ui.widget_config.WidgetConfigState

// WidgetConfigContent2's pieces, written from its calls: the scaffold (a top bar titled by the step, the step's content),
// the top bar's back icon and the back action, both back to the server list.

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun WidgetConfigScreenContent(
    widgetConfigState: WidgetConfigState,
    onNavigationClick: (@Composable () -> Unit)?,
    widgetConfigModel: WidgetConfigModel,
    isSelectWasPerformed: MutableState<Boolean>,
    activity: WidgetConfigActivity,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    intent: Intent,
) {
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(
                    when (widgetConfigState.screen) {
                        WidgetConfigState.Screen.SERVERS -> R.string.choose_server
                        WidgetConfigState.Screen.CAMERAS -> R.string.choose_camera
                        WidgetConfigState.Screen.MACROSES -> R.string.choose_macro
                    }
                ),
                subtitle = stringResource(R.string.widget_setup),
                navigationIcon = onNavigationClick,
            )
        },
        content = { WidgetConfigContent(widgetConfigState, activity, widgetConfigModel, appWidgetManager, appWidgetId, intent)(it) },
    )
}

/** The top bar's back icon (kind 8, the one called). */
@Suppress("UNUSED_PARAMETER")
fun ComposeLambdaDispatcher(model: WidgetConfigModel, kind: Int): @Composable () -> Unit = {
    IconButton(onClick = { model.showServers() }) {
        Icon(Iconz.ArrowBack, contentDescription = null)
    }
}

/** System back on a step after the servers (kind 0, the one called). */
class WidgetConfigAction(private val model: WidgetConfigModel, private val kind: Int) : () -> Unit {
    override fun invoke() = model.showServers()
}
