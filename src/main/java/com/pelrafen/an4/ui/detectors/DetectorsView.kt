/*
 * Shows the events for one detector on one camera in a scaffold with a toolbar, a floating button
 * and a content area wrapped in a modal bottom sheet that holds filters. A view model keyed by the
 * detector and camera pair is built through the app component, and its LiveData state feeds every
 * child composable. The host's start and stop events are forwarded to the model. The back button
 * hides the sheet while the sheet is visible.
 */
package com.pelrafen.an4.ui.detectors

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.rounded.Sort
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.OverflowMenuIcon
import com.pelrafen.an4.ui.utils.events.EventsAppearanceMenu
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import kotlinx.coroutines.launch
import unnamed.BottomSheetContent2
import com.pelrafen.an4.ui.utils.Toolbar
import androidx.compose.ui.res.stringResource
import unnamed.ToolbarSortActions
import com.pelrafen.an4.ui.utils.ModalBottomSheetLayout
import unnamed.DetectorsViewContent
import unnamed.FilterSheetContent

@Composable
fun DetectorsView(
    detectorId: Long,
    cameraId: String,
) {
    val context = LocalContext.current
    // remember keeps one smart-type instance across recompositions, so the factory below always
    // captures the same object.
    val eventSmartType = remember {
        AxxonNextEventSmartType(context)
    }

    // The key joins both ids, so detector 7 with camera "c1" gives "7:c1" and each pair gets its
    // own model in the store. create runs only when no model exists for that key, so init is
    // called once per key.
    val model = viewModel<DetectorsModel>(
        key = detectorId.toString() + ":" + cameraId,
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val model = App.component.detectorsModel()
                model.init(detectorId, cameraId, eventSmartType)
                return model as T
            }
        }
    )
    // Until the LiveData emits, an empty EventsState is rendered.
    val state = model.state.observeAsState(EventsState()).value
    val prefs = remember { App.component.prefs() }
    val coroutineScope = rememberCoroutineScope()

    // The owner is read through updated state so that the effect, keyed on Unit, is not restarted
    // when the owner changes.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Forward start/stop of the hosting lifecycle to the model while the view is shown
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> model.onLifecycleStart()
                Lifecycle.Event.ON_STOP -> model.onLifecycleStop()
                else -> {}
            }
        }
        // Adding an observer to an already started lifecycle replays the events up to its current
        // state, so ON_START still reaches the model.
        lifecycleOwner.value.lifecycle.addObserver(observer)
        onDispose {
            // Stopping here covers leaving the composition while the lifecycle is still started,
            // because no ON_STOP would arrive in that case.
            model.onLifecycleStop()
            lifecycleOwner.value.lifecycle.removeObserver(observer)
        }
    }

    // With partial expansion skipped, the sheet is either hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The handler is enabled only while the sheet shows, so at other times back presses pass to
    // outer handlers.
    BackHandler(
        enabled = sheetState.isVisible,
        onBack = { coroutineScope.launch { sheetState.hide() } }
    )

    Scaffold(
        topBar = { Toolbar(title = stringResource(R.string.events), actions = { ToolbarActions(model, state) }) },

        floatingActionButton = { BottomSheetContent2(sheetState, state, coroutineScope, 1)() },

        content = { padding ->
            ModalBottomSheetLayout(
                sheetState,
                content = { DetectorsViewContent(model, padding, prefs, state, coroutineScope, sheetState) },
                sheetContent = { FilterSheetContent(state, model, coroutineScope, sheetState) },
            )
        }
    )
}

@Composable
fun ToolbarActions(
    model: DetectorsModel,
    state: EventsState,
) {
    // The sort menu is shown only when the state reports that sorting is available.
    if (state.isSortingAvailable) {
        OverflowMenuIcon(
            imageVector = iconz.Sort,
            labelResId = R.string.sort,
        ) {
            // ToolbarSortActions returns a function that is applied to the menu's receiver scope.
            ToolbarSortActions(eventsState = state, model = model)(this)
        }
    }

    // The list layout is always offered here, and picking an appearance writes it straight to the
    // model.
    EventsAppearanceMenu(
        appearance = state.appearance,
        canShowList = true,
        onAppearanceChanged = { model.appearance = it },
    )
}
