/*
 * Picks what the events panel shows from the filter flag and the screen's search type: either a
 * radio list of the offered types with the chosen type's filter, or that type's results. Each
 * search type keeps its own model and state, all passed in here. Every result list shares one
 * action handler, which turns a tapped event into its time and length.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.ui.alerts.AlertsListExpandable
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsCollapsed
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import com.pelrafen.an4.ui.cameraEvents.EventTypeNames
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.PlateSearchState
import com.pelrafen.an4.ui.search.SearchEventsContent
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.MenuRadioItem
import com.pelrafen.an4.ui.utils.events.EventsList
import com.pelrafen.an4.utils.Prefs

/**
 * The camera screen's events panel (CameraEventsView, for each value of [showFilter]): with the filter asked for,
 * the search types the camera offers and the chosen type's filter (CameraEventsFilterContent: a face image, a plate,
 * the detector, the interval, the object search's rows), whose search button closes it and searches; otherwise the
 * events of the chosen type (a tap hands the event's time and length to [onEventClick]) or, with no type chosen, the
 * bar that asks for one.
 */
@Composable
fun CameraEventsContent(
    showFilter: Boolean,
    prefs: Prefs,
    homeState: EventsState,
    screenState: CameraEventsState,
    detectorsState: EventsState,
    showFilterRequest: (Boolean) -> Unit,
    detectorsModel: DetectorsModel,
    onEventClick: (EventItemState, Int) -> Unit,
    faceModel: FaceModel,
    faceState: EventsState,
    model: CameraEventsModel,
    plateModel: PlateModel,
    plateState: EventsState,
    alertsModel: AlertsModel,
    alertsState: EventsState,
    vmdaModel: VmdaModel,
    vmdaState: EventsState,
    imageSearchState: ImageSearchState,
    plateSearchState: PlateSearchState,
) {
    val type = screenState.searchType
    // This returns true for every action, with or without an event. Only an action that carries an
    // event calls onEventClick, with dateUtc as the time, duration as the length, and 0 as the
    // second argument.
    val onAction = { _: Action, event: AlarmEvent? ->
        if (event != null) onEventClick(EventItemState(unixTime = event.dateUtc, durationSec = event.duration), 0)
        true
    }
    when {
        showFilter -> Column {
            // Weight with fill set to false lets the type list and the filter share the column's
            // height without stretching either one. The list scrolls when there are many types.
            Column(Modifier.weight(1f, false).verticalScroll(rememberScrollState())) {
                val names = EventTypeNames()
                screenState.availableTypes.forEach {
                    MenuRadioItem(label = stringResource(names.getValue(it)), selected = it == type, onClick = { model.setSearchType(it) })
                }
            }
            // The filter is built once per composition with every model and state. AnimatedContent
            // calls it with its own scope and the type it is animating, so an outgoing filter is
            // drawn for its old type.
            val filter = CameraEventsFilterContent(
                detectorsState, detectorsModel, alertsState, alertsModel, vmdaModel, showFilterRequest, model,
                imageSearchState, faceModel, faceState, plateState, plateModel, plateSearchState, vmdaState,
            )
            AnimatedContent(type, Modifier.weight(1f, false)) { filter(this, it) }
        }
        // With no type chosen, tapping the collapsed bar asks for the filter.
        type == SearchType.none -> Box(Modifier.clickable { showFilterRequest(true) }) { CameraEventsCollapsed() }
        // Only this list pages: it loads more through detectorsModel.page while detectorsState
        // allows it, and it crops images as homeState asks.
        type == SearchType.detectors -> EventsList(
            events = detectorsModel.events,
            loading = detectorsState.loading,
            appearance = homeState.appearance,
            columnsCount = prefs.columns,
            onAction = onAction,
            isExpanded = homeState.cropImages,
            onLoadMore = detectorsModel::page,
            hasMore = detectorsState.canPaginate,
        )
        // The object search's model ends its search idle, as its own screen lists it.
        type.isVmda() -> EventsList(
            events = vmdaModel.events,
            loading = vmdaState.loading,
            appearance = homeState.appearance,
            columnsCount = prefs.columns,
            onAction = onAction,
        )
        // The alerts list shows progress only while its loading is Loading.Progress.
        type == SearchType.alerts -> AlertsListExpandable(
            alertsModel.alerts, alertsState.loading is Loading.Progress, homeState.appearance, prefs.columns, onAction = onAction,
        )
        else -> {
            // Any type left over that is not face falls to the plate model, so a new search type
            // reaching this branch would show plate results.
            val (events, state) = when (type) {
                SearchType.face -> faceModel.events to faceState
                else -> plateModel.events to plateState
            }
            // Cancel goes to the screen's model, not to the search model, and the results can
            // reopen the filter.
            SearchEventsContent(events, state, prefs.columns, onAction, onCancel = model::cancel, onShowFilter = showFilterRequest)
        }
    }
}
