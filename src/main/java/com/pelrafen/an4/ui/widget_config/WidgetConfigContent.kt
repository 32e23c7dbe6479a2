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
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

// Scaffold content of the widget configuration screen, switching on the current step.
class WidgetConfigContent(
    val state: WidgetConfigState,
    val activity: WidgetConfigActivity,
    val model: WidgetConfigModel,
    val appWidgetManager: AppWidgetManager,
    val appWidgetId: Int,
    val intent: Intent,
) {

    /**
     * The invoke operator lets the caller use an instance like a composable, as
     * content(paddingValues).
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            when (state.screen) {
                WidgetConfigState.Screen.SelectOrLoginToConnection -> {
                    // Rows are mapped from state.servers in the same order, so the clicked index
                    // points back to the matching server entry.
                    activity.itemsList(
                        modifier = Modifier
                            .padding(horizontal = Margin.spacing),
                        noItemText = R.string.no_servers,
                        rows = state.servers.map { entity -> entity.name },
                        onItemClicked = { index -> model.selectServer(state.servers[index]) }
                    )
                }
                WidgetConfigState.Screen.FillCamerasData -> {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = Margin.spacing),
                        verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                    ) {
                        // weight(1f) gives the list the height left in the Column, which keeps
                        // DialogButtons at the bottom. Stream options are empty until a camera is
                        // chosen, and starting a stream selection does nothing while currentCamera
                        // is null.
                        activity.itemsList(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = Margin.spacing),
                            noItemText = R.string.no_cameras,
                            rows = state.cameras.map { item -> item.name },
                            isItemSelected = { index -> state.cameras.getOrNull(index) == state.currentCamera },
                            onItemClicked = { index -> model.selectCamera(state.cameras[index]) },
                            selectedOptions = state.currentCamera
                                ?.streams
                                ?.map { it.stat.display() }
                                ?: emptyList(),
                            onSelectionInitiated = { index ->
                                state.currentCamera?.let { model.selectStream(it, index) }
                            }
                        ) {
                            // A stream option is shown as selected when its index equals
                            // currentStreamIndex.
                            state.currentStreamIndex == it
                        }
                        // Back closes the activity without calling the model. Done passes the
                        // widget id and the launch intent to the model, which finishes the
                        // configuration.
                        DialogButtons(
                            onBackClick = { activity.finish() },
                            onDoneClick = {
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
                WidgetConfigState.Screen.FillActionsData -> {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = Margin.spacing),
                        verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                    ) {
                        // The list takes the spare height here too, leaving room below it for the
                        // color chooser, the permission view and the buttons.
                        activity.itemsList(
                            modifier = Modifier
                                .weight(1f),
                            noItemText = R.string.no_actions_available,
                            rows = state.macroses.map { it.name },
                            isItemSelected = { index -> state.macroses.getOrNull(index) == state.currentMacro },
                            onItemClicked = { index -> model.selectMacro(state.macroses[index]) }
                        )
                        Spacer(modifier = Modifier.size(Margin.m))
                        Text(stringResource(R.string.choose_color), style = MaterialTheme.typography.titleLarge)
                        activity.colorChooser(
                            selectedColor = state.currentColor,
                            onColorSelected = { color -> model.setColor(color) }
                        )

                        activity.permissionView()

                        DialogButtons(
                            onBackClick = { activity.finish() },
                            onDoneClick = {
                                model.onFillActionsData(activity, appWidgetManager, appWidgetId, intent)
                            }
                        )
                    }
                }
            }

            // Box draws its children in order, so this overlay comes after the step content and is
            // drawn on top of it while a load is in progress.
            if (state.isLoading) {
                LoadingView(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
