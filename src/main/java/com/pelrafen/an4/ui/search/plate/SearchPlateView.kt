/*
 * Builds a Compose screen for searching events by car plate. The screen gets a PlateModel, seeds
 * it with a camera and a plate when first composed, refreshes it, and shows the found events under
 * a top bar, with a filters dialog that can be reopened. The filter view draws its controls from
 * the model's LiveData and writes every choice straight back into model properties. Both views
 * read that LiveData through observeAsState, so each emission recomposes them.
 */
package com.pelrafen.an4.ui.search.plate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.DirectionsCar
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.PlateSearchState
import com.pelrafen.an4.ui.search.SearchEventsContent
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.search.SearchTopBarContent
import com.pelrafen.an4.ui.utils.events.FilterDialogList
import com.pelrafen.an4.ui.utils.events.FilterTextField
import com.pelrafen.an4.ui.utils.events.FilterTimeInterval
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz

import unnamed.PlateSearchContent

/**
 * Null plate or camera arguments become empty strings before they reach the model.
 */
@Composable
fun SearchByPlateView(
    plate: String? = "",
    cameraName: String? = "",
) {
    // Only prefs is remembered. serverId is read on every composition, so when it changes the
    // viewModel key changes and the store hands back a different model instance.
    val prefs = remember { App.component.prefs() }
    // The view model is keyed by the current server id
    val model: PlateModel = viewModel(
        key = prefs.serverId.toString(),
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns the component's PlateModel. The
            // cast holds here only because this call site asks for PlateModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                App.component.plateModel() as T
        },
    )
    // Until the LiveData emits, the screen renders from a default EventsState.
    val state: EventsState = model.state.observeAsState(EventsState()).value

    val snackbarHostState = remember { SnackbarHostState() }
    // The filters dialog opens with the screen.
    val showDialog = remember { mutableStateOf(true) }
    // Keyed on Unit, so the search runs once when entering composition. Later changes to plate or
    // cameraName (the camera's id) do not start a new search.
    DisposableEffect(Unit) {
        // The camera id and plate are set before refresh is called. onDispose does nothing, so
        // leaving the screen does not reset the model.
        model.init(cameraId = cameraName.orEmpty())
        model.plate = plate.orEmpty()
        model.refresh()
        onDispose { }
    }

    Scaffold(
        topBar = {
            SearchTopBarContent(
                title = R.string.search,
                subtitle = stringResource(id = state.currentIntervalName),
                state = state,
                model = model,
            )
        },
        content = { paddingValues ->
            // The filters dialog, shown while showDialog is true, over the found events and a
            // search button that opens the dialog again; the button is hidden while events load.
            if (showDialog.value) {
                Dialog1(
                    onDismiss = { showDialog.value = false },
                    title = stringResource(id = R.string.filters),
                ) {
                    // PlateSearchContent returns a function that is invoked with the dialog's
                    // receiver scope. It gets the same showDialog state, so it can read or change
                    // whether the dialog is shown.
                    PlateSearchContent(model, showDialog)(this)
                }
            }
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // onShowFilter reopens the dialog the same way the floating button does.
                SearchEventsContent(
                    items = model.events,
                    state = state,
                    onCancel = model::cancel,
                    onShowFilter = { showDialog.value = true },
                )
                // The button is hidden while the dialog is open. Any loading state other than
                // Loading.Progress lets it show.
                if (!showDialog.value && state.loading !is Loading.Progress) {
                    FloatingActionButton(
                        onClick = { showDialog.value = true },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(Margin.lx),
                        shape = CircleShape,
                    ) {
                        // The contentDescription is null, so accessibility services announce no
                        // label for this button.
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                }
            }
        }
    )
}

/**
 * This view only edits filters. Its search button calls the caller's resetMode, and what follows
 * is up to that caller.
 */
@Composable
fun PlateFilterView(
    modifier: Modifier = Modifier,
    model: PlateModel,
    resetMode: () -> Unit,
) {
    val state: EventsState = model.state.observeAsState(EventsState()).value
    // A default PlateSearchState stands in before the first emission, so the plate field never
    // reads a missing value.
    val searchState: PlateSearchState = model.plateSearchState
        .observeAsState(PlateSearchState()).value

    // The horizontal padding is applied before the caller's modifier, so anything that modifier
    // draws stays inside the padding.
    Column(
        modifier = Modifier.padding(horizontal = Margin.L).then(modifier),
        verticalArrangement = Arrangement.spacedBy(Margin.M),
        horizontalAlignment = Alignment.Start,
    ) {
        // The zero-size spacer still takes part in spacedBy, which adds a Margin.M gap above the
        // first control. The spacer at the end does the same below the last one.
        Spacer(modifier = Modifier.size(0.dp))

        // onPrev and onNext step from the currentInterval seen at this composition. Two fast taps
        // before the state updates both step from the same interval.
        FilterTimeInterval(
            filterInterval = state.currentInterval,
            onSelect = { model.filterInterval = it },
            onPrev = { model.filterInterval = state.currentInterval.prev() },
            onNext = { model.filterInterval = state.currentInterval.next() },
        )

        // The labels are mapped from state.cameras in order, so a selected index points at the
        // same camera in state.cameras. For example, an inactive camera at index 2 shows its name
        // with the not_active suffix, and picking it sets cameraId to cameras[2].id. An empty
        // current camera name is shown as "All".
        FilterDialogList(
            image = iconz.Videocam,
            name = R.string.event_filter_source,
            currentValue = state.currentCameraName.ifEmpty { stringResource(id = R.string.all) },
            values = state.cameras.map { camera ->
                if (camera.active) camera.name else "${camera.name} (${stringResource(id = R.string.not_active)})"
            },
            onSelect = { index -> model.cameraId = state.cameras[index].id },
        )

        // Clearing sets the plate to an empty string, which shows the "All" placeholder. The clear
        // button shows only while text is present.
        FilterTextField(
            image = iconz.DirectionsCar,
            name = R.string.car_plate,
            value = searchState.plate,
            valuePlaceHolder = stringResource(id = R.string.all),
            onValueChange = { model.plate = it },
            canReset = searchState.plate.isNotEmpty(),
            onButtonLongClick = { model.plate = "" },
        )

        // The search button appears only after some filter differs, as reported by hasChanges.
        if (state.hasChanges) {
            // Clicking does not search by itself; it only calls resetMode.
            Button(
                onClick = { resetMode() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = MaterialTheme.shapes.medium,
            ) {
                Text(text = stringResource(id = R.string.search))
            }
        }

        Spacer(modifier = Modifier.size(0.dp))
    }
}
