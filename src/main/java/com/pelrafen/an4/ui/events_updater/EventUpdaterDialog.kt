/*
 * Builds the background-updates dialog screen. It gets an EventUpdaterModel from the app component
 * through a view-model factory, then observes the model's state and the updater service's state as
 * Compose state. These are passed, with the interval names and a service starter, into the dialog
 * content inside a scaffold with a toolbar. On first composition it sets up a disposable effect
 * built from the model and launches a start task with the starter.
 */
package com.pelrafen.an4.ui.events_updater

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService

import unnamed.EventUpdaterActions
import unnamed.EventUpdaterDialogContent
import unnamed.EventUpdaterStartTask
import com.pelrafen.an4.ui.utils.Toolbar
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.DisposableEffectResult

@Composable
fun EventUpdaterDialog() {
    val context = LocalContext.current
    val model: EventUpdaterModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and returns the component's model with an unchecked cast;
            // viewModel calls this only when no stored instance exists.
            override fun <T : ViewModel> create(modelClass: Class<T>): T
            = App.component.eventUpdaterModel() as T
        })
    val state = model.state.observeAsState(initial = EventUpdaterState())
    val intervalOptions = remember {
        context.resources.getStringArray(R.array.config_autoupdate_interval_names)
    }
    val serviceState = EventUpdaterService.state.observeAsState()
    // Before the service's first emission the value is null, which counts as not started.
    val isActive = serviceState.value?.started ?: false

    // The effect's result is cast; anything other than a DisposableEffectResult throws
    // ClassCastException.
    DisposableEffect(Unit) { EventUpdaterActions(model, 0)(this) as DisposableEffectResult }
    val starter = EventUpdaterService.rememberStarter()
    LaunchedEffect(Unit) { EventUpdaterStartTask(starter)() }

    Scaffold(
        topBar = { Toolbar(title = stringResource(R.string.event_bg_updates)) },
        content = {
            EventUpdaterDialogContent(
                model = model,
                state = state.value,
                enabled = isActive,
                intervalOptions = intervalOptions,
                starter = starter,
                context = context
            )(it)
        },
    )
}
