/*
 * Shows a debug screen for a camera player grid. It gets a DebugModel from App.component through a
 * custom factory and observes its LiveData state. It shows the loading status, buttons that call
 * the model's start and stop, and a fading grid built from the state. The model's finish runs
 * once, when this screen leaves composition.
 */
package com.pelrafen.an4.ui.debug

import android.annotation.SuppressLint
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.theme.Margin
import unnamed.DebugGridContent

/**
 * Entry point; it only delegates to DebugViewSingle, and the annotations opt into the unstable
 * media3 API and silence a lint check.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(markerClass = [UnstableApi::class])
@Composable
fun DebugView() {
    DebugViewSingle()
}

@Composable
fun DebugViewSingle() {
    // viewModel caches the instance in the current ViewModelStore, so the factory runs only on the
    // first request, and its unchecked cast assumes the component returns a DebugModel.
    val model: DebugModel = viewModel(DebugModel::class.java, factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return App.component.debugModel() as T
        }
    })
    // A default DebugState is shown until the LiveData emits its first value.
    val value by model.state.observeAsState(initial = DebugState())
    // Expanded flag for the grid; it starts as true, so the grid is visible at first, and the
    // Expand button flips it.
    val state = remember { mutableStateOf(true) }

    // The Unit key makes the effect run once per entry into composition, so finish is called
    // exactly once, on disposal.
    DisposableEffect(key1 = Unit,
        effect = {
            onDispose { model.finish() }})
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Margin.s),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Status: ${value.loading}")
        Row(
            horizontalArrangement = Arrangement.spacedBy(Margin.s),
            verticalAlignment = Alignment.Top
        ) {
            Button(onClick = model::start) {
                Text(text = "Start ALL")
            }
            Button(onClick = model::stop) {
                Text(text = "Stop ALL")
            }
            Button(onClick = { state.value = !state.value }) {
                Text(text = "Expand")
            }
        }
            // The grid is composed only while cameraId is non-empty; otherwise the Expand toggle
            // has no visible effect.
            if (value.cameraId.isNotEmpty())
                AnimatedVisibility(
                    visible = state.value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // A new DebugGridContent is built from the current state on each recomposition
                    // of this block.
                    with(DebugGridContent(value)) { Content() }
                }
        }
}
