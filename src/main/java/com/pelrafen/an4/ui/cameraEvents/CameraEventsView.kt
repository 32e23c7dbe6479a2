/*
 * Builds the camera events panel in Compose: a collapsed form showing only a search bar, and a
 * full view that collects LiveData from a parent model and its five sub-models and passes all of
 * it to CameraEventsContent. The full view also forwards host lifecycle start and stop events to
 * the model, and registers again whenever the search type base changes. A centered search button
 * for column layouts is also defined.
 */
package com.pelrafen.an4.ui.cameraEvents

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.PlateSearchState
import com.pelrafen.an4.ui.utils.theme.Margin

import unnamed.CameraEventsContent
import unnamed.SearchBarContent

@Composable
fun CameraEventsCollapsed() {
    // Only the top corners are rounded; the bottom corners stay square.
    Surface(
        shape = RoundedCornerShape(
            topStart = Margin.corner,
            topEnd = Margin.corner,
            bottomStart = 0.dp,
            bottomEnd = 0.dp,
        ),
        tonalElevation = 0.dp,
        shadowElevation = Margin.m,
    ) { SearchBarContent() }
}

@Composable
fun CameraEventsView(
    modifier: Modifier = Modifier,
    model: CameraEventsModel,
    expanded: Boolean,
    onEventClick: (EventItemState) -> Unit,
    showFilterRequest: (Boolean) -> Unit
) {
    // The initial values are used until each LiveData emits, so the first composition gets default
    // states instead of null.
    val screenState = model.screenState.observeAsState(CameraEventsState()).value
    val homeState = model.state.observeAsState(EventsState()).value

    val detectorModel = model.detectorsModel
    val faceModel = model.faceModel
    val vmdaModel = model.vmdaModel
    val plateModel = model.plateModel
    val alertsModel = model.alertsModel

    // Each sub-model's state is observed separately, so an emission from any one of them
    // recomposes this view.
    val detectorsState = detectorModel.state.observeAsState(EventsState()).value
    val detectorToAlertsState = alertsModel.state.observeAsState(EventsState()).value
    val vmdaState = vmdaModel.state.observeAsState(EventsState()).value
    val faceState = faceModel.state.observeAsState(EventsState()).value
    val plateState = plateModel.state.observeAsState(EventsState()).value

    // The face and plate models also expose their search-form states alongside their event lists.
    val imageSearchState = faceModel.imageSearchState.observeAsState(ImageSearchState()).value
    val plateSearchState = plateModel.plateSearchState.observeAsState(PlateSearchState()).value

    // remember fetches the prefs once when this composable enters composition, not on every
    // recomposition.
    val storage = remember { App.component.prefs() }
    // rememberUpdatedState keeps this pointing at the latest lifecycle owner without restarting
    // the effect below.
    val currentLifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Adapts the two-argument click callback by dropping the Int; keyed on onEventClick, so the
    // lambda keeps its identity until the callback changes.
    val onEventItemClick = remember(onEventClick) {
        { event: EventItemState, _: Int -> onEventClick(event) }
    }

    // Keyed on the search type base, so a change drops the old observer and adds a new one. A
    // newly added observer is brought up to the current lifecycle state, so on a started screen
    // ON_START is delivered again and model.onLifecycleStart() reruns for the new type.
    DisposableEffect(key1 = screenState.searchType.getBase(), effect = {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Start and stop are forwarded as a pair; other lifecycle events are ignored.
                Lifecycle.Event.ON_START -> model.onLifecycleStart()
                Lifecycle.Event.ON_STOP -> model.onLifecycleStop()
                else -> {}
            }
        }

        currentLifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            currentLifecycleOwner.lifecycle.removeObserver(observer)
        }
    })

    // During the transition, old and new content are both composed, each with its own expanded
    // value passed as it.
    AnimatedContent(
        modifier = Modifier
            .then(modifier),
        targetState = expanded,
    ) {
        // The arguments are positional, so their order must match CameraEventsContent's parameter
        // list.
        CameraEventsContent(
            it,
            storage,
            homeState,
            screenState,
            detectorsState,
            showFilterRequest,
            detectorModel,
            onEventItemClick,
            faceModel,
            faceState,
            model,
            plateModel,
            plateState,
            alertsModel,
            detectorToAlertsState,
            vmdaModel,
            vmdaState,
            imageSearchState,
            plateSearchState
        )
    }
}

@Composable
fun ColumnScope.SearchButton(
    onClick: () -> Unit,
) {
    // The ColumnScope receiver is what makes align(Alignment.CenterHorizontally) available.
    Button(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        onClick = onClick,
        shape = MaterialTheme.shapes.medium,
    ) { Icon(Icons.Default.Search, contentDescription = null) }
}
