package com.pelrafen.an4.ui.search.plate

import androidx.compose.foundation.layout.Arrangement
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
import com.pelrafen.an4.ui.utils.events.FilterDialogList
import com.pelrafen.an4.ui.utils.events.FilterTextField
import com.pelrafen.an4.ui.utils.events.FilterTimeInterval
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz

import kotlinx.coroutines.CoroutineScope

@Composable
fun SearchByPlateView(
    plate: String? = "",
    cameraName: String? = "",
) {
    val prefs = remember { App.component.prefs() }
    // The view model is keyed by the current server id
    val model: PlateModel = viewModel(
        key = prefs.serverId.toString(),
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns plateModel(). The cast holds only
            // because this call asks for a PlateModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                App.component.plateModel() as T
        },
    )
    // Until the LiveData emits, an empty EventsState() is rendered.
    val state: EventsState = model.state.observeAsState(EventsState()).value

    val snackbarHostState = remember { SnackbarHostState() }
    val isLoadingNext = remember { mutableStateOf(true) }
    val scope: CoroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the search runs once when entering composition. Later changes to plate or
    // cameraName do not start a new search.
    DisposableEffect(Unit) {
        model.search(plate = plate, cameraName = cameraName)
        onDispose { }
    }

    Scaffold(
        topBar = {
            SearchPlateComposable(state = state, model = model)
        },
        content = { paddingValues ->
            SearchByPlateContent(
                paddingValues = paddingValues,
                state = state,
                isLoadingNext = isLoadingNext,
                model = model,
                scope = scope,
                prefs = prefs
            )
        }
    )
}

@Composable
fun PlateFilterView(
    modifier: Modifier = Modifier,
    model: PlateModel,
    resetMode: () -> Unit,
) {
    val state: EventsState = model.state.observeAsState(EventsState()).value
    val searchState: PlateSearchState = model.plateSearchState
        .observeAsState(PlateSearchState()).value

    Column(
        modifier = Modifier.padding(horizontal = Margin.L).then(modifier),
        verticalArrangement = Arrangement.spacedBy(Margin.M),
        horizontalAlignment = Alignment.Start,
    ) {
        // The zero-size spacers at both ends make spacedBy add a Margin.M gap above the first
        // filter and below the last one.
        Spacer(modifier = Modifier.size(0.dp))

        FilterTimeInterval(
            currentInterval = state.currentInterval,
            onIntervalSelected = { model.setInterval(it) },
            setIntervalStart = { model.setIntervalStart(state.currentInterval) },
            setIntervalEnd = { model.setIntervalEnd(state.currentInterval) },
        )

        // Selection indexes into state.cameras, so the labels must stay a one-to-one, same-order
        // map of that list. Inactive cameras stay selectable and only get a suffix. An empty
        // camera name shows as "All".
        FilterDialogList(
            icon = iconz.Videocam,
            label = R.string.event_filter_source,
            value = state.currentCameraName.ifEmpty { stringResource(id = R.string.all) },
            jvLists = state.cameras.map { camera ->
                if (camera.active) camera.name else "${camera.name} (${stringResource(id = R.string.not_active)})"
            },
            onItemSelected = { index -> model.setCamera(state.cameras[index]) },
            showSearch = false,
        )

        // Clearing sets the plate to an empty string, which shows the "All" placeholder. The clear
        // icon is enabled only while text is present.
        FilterTextField(
            icon = iconz.DirectionsCar,
            label = R.string.car_plate,
            value = searchState.plate,
            valuePlaceholder = stringResource(id = R.string.all),
            onValueChange = { model.setPlateName(it) },
            onTrailingIconClick = { model.setPlateName("") },
            isEnableTrailingIcon = searchState.plate.isNotEmpty(),
        )

        // The reset button appears only after some filter differs, as reported by hasChanges.
        if (state.hasChanges) {
            Button(
                onClick = { resetMode() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = MaterialTheme.shapes.medium,
                content = {},
            )
        }

        Spacer(modifier = Modifier.size(0.dp))
    }
}
