/*
 * Chooses what a search screen shows for the selected search type, inside an animated content
 * scope. Detector results are drawn directly, with a state-driven choice of a progress, error,
 * empty or list view. Face, plate and VMDA results go through a shared SearchEventsContent, and
 * alerts go to an expandable list with closed alerts removed. Each branch reads events from its
 * own model and loading flags from its own EventsState. Appearance and title cropping come from
 * the shared settings state.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.rounded.ImageSearch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.alerts.AlertsListExpandable
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.SearchEventsContent
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.SearchErrorView
import com.pelrafen.an4.ui.utils.SearchProgressView
import com.pelrafen.an4.ui.utils.events.EventsList
import com.pelrafen.an4.ui.utils.theme.iconz

private class SearchResultsContent(
    private val detectorsEventsState: EventsState,
    private val onEventClick: (AlarmEvent?) -> Unit,
    private val detectorsModel: DetectorsModel,
    private val settingsState: EventsState,
    private val columns: Int,
    private val itemContent: (AlarmEvent, Int) -> Unit,
    private val faceModel: FaceModel,
    private val faceEventsState: EventsState,
    private val cameraEventsModel: CameraEventsModel,
    private val plateModel: PlateModel,
    private val plateEventsState: EventsState,
    private val alertsModel: AlertsModel,
    private val alertsState: EventsState,
    private val vmdaModel: VmdaModel,
    private val vmdaEventsState: EventsState,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(type: SearchType) {
        // This is only an alias: appearance and cropImages below are read from the settings state,
        // not from any per-type state.
        val streamChange = settingsState
        val onEventClick1 = onEventClick
        // Branches are tested top to bottom and the first match wins. A type that is none of the
        // four named values and is not VMDA renders nothing.
        when {
            type == SearchType.detectors -> {
                // Only an indeterminate Progress shows the spinner; the cast runs only after the
                // is check passes, because && short-circuits. A determinate Progress falls past
                // every check to the list, which receives it as its loading value.
                if (detectorsEventsState.loading is Loading.Progress
                    && (detectorsEventsState.loading as Loading.Progress).isIndeterminate
                ) {
                    SearchProgressView()
                } else if (detectorsEventsState.loading is Loading.Error) {
                    // The retry action passes null to the event-click callback rather than calling
                    // a model method.
                    SearchErrorView {
                        onEventClick1(null)
                    }
                } else if (detectorsEventsState.loading is Loading.Empty) {
                    // TopStart together with fillMaxSize pins the empty message to the upper-left
                    // corner instead of centering it.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        EmptyView(
                            title = stringResource(id = R.string.no_events_yet),
                            painter = iconz.ImageSearch
                        )
                    }
                } else {
                    // Forward and back are lambdas, so paging calls the detectors model at click
                    // time. canPaginate and aheadEvents come from the detectors state alone, and
                    // withTitle takes the settings' cropImages flag.
                    EventsList(
                        items = detectorsModel.events,
                        loading = detectorsEventsState.loading,
                        appearance = streamChange.appearance,
                        columnsCount = columns,
                        itemContent = itemContent,
                        isRangePlaying = true,
                        withTitle = streamChange.cropImages,
                        forward = { detectorsModel.forward() },
                        back = { detectorsModel.back() },
                        canPaginate = detectorsEventsState.canPaginate,
                        aheadEvents = detectorsEventsState.aheadEvents
                    )
                }
            }

            type == SearchType.face -> {
                // Refresh goes to the camera events model together with the click callback, not to
                // the face model; the plate and VMDA branches do the same.
                SearchEventsContent(
                    items = faceModel.events,
                    state = faceEventsState,
                    columns = columns,
                    itemContent = itemContent,
                    onRefresh = { cameraEventsModel.refresh(onEventClick1) },
                    onEventClick = { onEventClick1(it) },
                    withTitle = streamChange.cropImages
                )
            }
            type == SearchType.auto -> {
                // This matches the face branch except that it uses the plate model's events and
                // the plate state.
                SearchEventsContent(
                    items = plateModel.events,
                    state = plateEventsState,
                    columns = columns,
                    itemContent = itemContent,
                    onRefresh = { cameraEventsModel.refresh(onEventClick1) },
                    onEventClick = { onEventClick1(it) },
                    withTitle = streamChange.cropImages
                )
            }

            type == SearchType.alerts -> {
                // Only alerts whose state is not closed are listed. Loading is true for any
                // Progress, determinate or not, and error or empty states get no separate view
                // here.
                AlertsListExpandable(
                    items = alertsModel.alerts
                        .filter { it.alertState.state != State.closed },
                    loading = alertsState.loading is Loading.Progress,
                    appearance = streamChange.appearance,
                    columnsCount = columns,
                    withTitle = streamChange.cropImages,
                    itemContent = itemContent
                )
            }

            // This check comes last, so a type that matches both an earlier case and isVmda shows
            // the earlier view.
            type.isVmda() -> {
                SearchEventsContent(
                    items = vmdaModel.events,
                    state = vmdaEventsState,
                    columns = columns,
                    itemContent = itemContent,
                    onRefresh = { cameraEventsModel.refresh(onEventClick1) },
                    onEventClick = { onEventClick1(it) },
                    withTitle = streamChange.cropImages
                )
            }

        }
    }
}
