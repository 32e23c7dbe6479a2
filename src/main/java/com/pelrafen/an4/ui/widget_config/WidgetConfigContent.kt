/*
 * Renders the widget configuration screen from a WidgetConfigState snapshot, showing one of three
 * panels picked by state.screen: servers, cameras with their streams, or macros with a colour.
 * Every tap is passed on to WidgetConfigModel, and the content itself only reads state. On both
 * confirm panels, OK hands the activity, AppWidgetManager, widget id and launch intent to the
 * model, and Cancel just finishes the activity. A loading indicator can be drawn over whichever
 * panel is showing.
 */
package com.pelrafen.an4.ui.widget_config

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

// Scaffold content of the widget configuration screen, switching on the current step.
@OptIn(ExperimentalPermissionsApi::class)
class WidgetConfigContent(
    val state: WidgetConfigState,
    val activity: WidgetConfigActivity,
    val model: WidgetConfigModel,
    val appWidgetManager: AppWidgetManager,
    val appWidgetId: Int,
    val intent: Intent,
) {

    /**
     * Called like a function with the scaffold's padding, so the caller's inset is applied once at
     * the outer Box.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // A Box lets the LoadingView sit on top of the active panel, centred, while the panel
        // itself is placed at the top start.
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            when (state.screen) {
                WidgetConfigState.Screen.SERVERS -> {
                    // The rows are built from state.servers in the same order, so a tapped index
                    // maps straight back to that list: tapping the third row sends servers[2].id.
                    activity.ItemsList(
                        modifier = Modifier
                            .padding(horizontal = Margin.spacing),
                        emptyText = R.string.no_servers,
                        items = state.servers.map { entity -> entity.name },
                        onItemClick = { index -> model.onServerChosen(state.servers[index].id) }
                    )
                }
                WidgetConfigState.Screen.CAMERAS -> {
                    // The list gets weight 1f so it takes only the height left after the buttons,
                    // which keeps DialogButtons visible below a long list.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = Margin.spacing),
                        verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                    ) {
                        // Row selection is found by equality with currentCamera. The stream
                        // options come from the current camera's streams as display strings, and
                        // the list is empty until a camera is chosen. Choosing a stream does
                        // nothing while currentCamera is null.
                        activity.ItemsList(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = Margin.spacing),
                            emptyText = R.string.no_cameras,
                            items = state.cameras.map { item -> item.name },
                            isSelected = { index -> state.cameras.getOrNull(index) == state.currentCamera },
                            onItemClick = { index -> model.onCameraChosen(state.cameras[index]) },
                            selectedOptions = state.currentCamera
                                ?.streams
                                ?.map { it.stat.display() }
                                ?: emptyList(),
                            onSelectionInitiated = { index ->
                                state.currentCamera?.let { model.onStreamChosen(it.streams[index].id) }
                            }
                        ) {
                            // A stream option is shown as selected when it is the current
                            // camera's stream of currentStreamId.
                            state.currentCamera?.streams?.getOrNull(it)?.id == state.currentStreamId
                        }
                        // Cancel finishes the activity without telling the model. OK leaves it to
                        // onFillCamerasData to use the widget id and intent.
                        DialogButtons(
                            onCancel = { activity.finish() },
                            onOk = {
                                model.onFillCamerasData(
                                    activity,
                                    appWidgetManager,
                                    appWidgetId,
                                    intent
                                )
                            },
                        )
                    }
                }
                WidgetConfigState.Screen.MACROSES -> {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = Margin.spacing),
                        verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                    ) {
                        // Macro rows follow the order of state.macroses, and a row is marked
                        // selected when it equals currentMacro.
                        activity.ItemsList(
                            modifier = Modifier
                                .weight(1f),
                            emptyText = R.string.no_actions_available,
                            items = state.macroses.map { it.name },
                            isSelected = { index -> state.macroses.getOrNull(index) == state.currentMacro },
                            onItemClick = { index -> model.onMacroChosen(state.macroses[index]) }
                        )
                        Spacer(modifier = Modifier.size(Margin.m))
                        Text(stringResource(R.string.choose_color), style = MaterialTheme.typography.titleLarge)
                        // When no colour has been chosen, the chooser shows white as ARGB. The
                        // model only learns a colour through onColorChosen, so the white default
                        // is not reported to it.
                        activity.ColorChooser(
                            colorRes = state.currentColor ?: Color.White.toArgb(),
                            onColorSelected = { color -> model.onColorChosen(color) }
                        )

                        // The permission view appears only on the macros panel.
                        activity.PermissionView()

                        // Same button pattern as the cameras panel, but OK goes to
                        // onFillActionsData.
                        DialogButtons(
                            onCancel = { activity.finish() },
                            onOk = {
                                model.onFillActionsData(activity, appWidgetManager, appWidgetId, intent)
                            }
                        )
                    }
                }
            }

            // Emitted after the panel, so the indicator draws on top of it without replacing it.
            if (state.isLoading) {
                LoadingView(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
