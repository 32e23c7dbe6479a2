/*
 * Hosts the TV main screen. It gets MainModel from the app's dependency graph and reruns the
 * model's init task whenever the start time, end time or target changes. It shows the navigation
 * bar above the selected destination's content, with a no-connection view below it. The model's
 * state LiveData drives what shows while connecting and when there is no connection. A lifecycle
 * observer forwards start and stop events to the model for as long as this composable stays in
 * composition.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.MainTvNavHostContent
import unnamed.MainModelInitTask
import com.pelrafen.an4.ui.utils.NoConnectionView

@Composable
fun MainViewTV(
    target: NavTarget? = null,
    startTime: Long = -1,
    endTime: Long = -1
) {
    // The model is provided by the dependency graph instead of being constructed reflectively
    val model: MainModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // Whatever class is requested, the factory returns the same model from the graph, so
            // the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                App.component.mainViewModel() as T
        }
    )
    // A default MainState is shown until the LiveData holds a value.
    val state by model.state.observeAsState(MainState())
    // Profile (the connect, or the login) when no target is given, as MainActivityTV starts it.
    val selected = remember { mutableStateOf<NavTarget?>(target ?: NavTarget.Profile()) }

    // A change to any key cancels the running task and launches a new one with the new values.
    LaunchedEffect(startTime, endTime, target) {
        MainModelInitTask(model, startTime, endTime, target).invoke(this)
    }

    // Only Loading.Progress counts as connecting.
    val isConnecting = state.connecting is Loading.Progress
    AnimatedVisibility(
        visible = isConnecting,
        enter = fadeIn(),
        exit = fadeOut()
    ) {

    }

    // When the selection is null, the whole column is left out.
    selected.value?.let { selectedTarget ->

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationView(
                modifier = Modifier.weight(1f),
                model.menuItemsInNavbar,
                selectedTarget,
            ) {
                MainTvNavHostContent(selected)
            }
            AnimatedVisibility(visible = !state.hasConnection) {
                // A retry re-initialises with no target, not with the target this screen was
                // given.
                NoConnectionView(onRefresh = { model.init(target = null) })
            }
        }
    }

    // The effect is keyed on Unit, so it registers only with the owner seen on the first
    // composition.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> model.onLifecycleStart()
                Lifecycle.Event.ON_STOP -> model.onLifecycleStop()
                else -> {
                    // do nothing
                }
            }
        }
        val lifecycle = lifecycleOwner.value.lifecycle
        lifecycle.addObserver(observer)
        // This is returned as the effect's disposal handle, so the observer is removed when the
        // screen leaves composition.
        OnDisposeLifecycleObserver(lifecycle, observer)
    }
}
