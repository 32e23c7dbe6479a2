/*
 * Renders the filter controls for whichever SearchType it is invoked with: detectors, face, auto,
 * alerts, or any type for which isVmda() is true. Any other type renders nothing. Each branch
 * binds one EventsState to an EventsFilterView and builds its callbacks from the matching model
 * plus an integer selector. The same setter class is reused for several callbacks, and only the
 * integer tells them apart. Apart from the scroll state remembered in the vmda branch, the object
 * keeps no state of its own beyond its constructor references.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material.icons.rounded.Rectangle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.SearchButton
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.PlateSearchState
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.face.FilterFaceImage
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.vmda.VmdaFilterRows
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.events.EventsFilterView
import com.pelrafen.an4.ui.utils.events.FilterCount
import com.pelrafen.an4.ui.utils.events.FilterTextField
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.verticalScrollbar

import kotlin.math.roundToInt

// Filter panel shown for the currently selected search type.
class CameraEventsFilterContent(
    val detectorsState: EventsState,
    val detectorsModel: DetectorsModel,
    val alertsState: EventsState,
    val alertsModel: AlertsModel,
    val vmdaModel: VmdaModel,
    val onSearchClick: Function1<*, *>,
    val cameraEventsModel: CameraEventsModel,
    val imageSearchState: ImageSearchState,
    val faceModel: FaceModel,
    val faceEventsState: EventsState,
    val plateEventsState: EventsState,
    val plateModel: PlateModel,
    val plateSearchState: PlateSearchState,
    val vmdaEventsState: EventsState,
) : @Composable (AnimatedContentScope, SearchType) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        type: SearchType,
    ) {
        // The branches are tested in order, and the first match wins; isVmda() is only consulted
        // after the four fixed types fail to match.
        if (SearchType.detectors == type) {
            // This is the only branch that caps the width, at Size.H3, before wrapping content.
            // The three detector callbacks differ only in the selectors 0, 1 and 2. The content
            // lambda builds an EventsFilterContent with variant 0 and invokes it at once with the
            // receiver scope.
            EventsFilterView(
                modifier = Modifier
                    .widthIn(
                        max = Size.H3,
                    )
                    .wrapContentSize(),
                state = detectorsState,
                onIntervalUpdated = DetectorsModelSetter(detectorsModel, 0),
                selectedTypeChanged = DetectorsModelSetter(detectorsModel, 1),
                onDetectorUpdated = DetectorsModelSetter(detectorsModel, 2),
                content = {
                    EventsFilterContent(
                        detectorsState,
                        onSearchClick,
                        cameraEventsModel,
                        0,
                    )(this)
                },
            )
        } else if (SearchType.face == type) {
            val verticalArrangement = Arrangement.spacedBy(Margin.M)
            Column(verticalArrangement = verticalArrangement, horizontalAlignment = Alignment.Start) {
                // The picked image is read from imageSearchState.image, and changes go back
                // through selector 0 of the face setter.
                FilterFaceImage(
                    imageSearchState.image,
                    FaceModelSetterLambda(faceModel, 0)
                )
                EventsFilterView(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    state = faceEventsState,
                    onIntervalUpdated = FaceModelSetterLambda(faceModel, 1),
                )
                // The stored accuracy is treated as a fraction and shown as a whole percent. For
                // example, 0.756 × 100 = 75.6, which roundToInt turns into 76 and the formatter
                // shows as "76%". roundToInt throws on NaN, so accuracy must hold a number.
                FilterCount(
                    image = Iconz.Face,
                    name = R.string.sim_threshold,
                    count = (imageSearchState.accuracy * 100.0f).roundToInt(),
                    formatter = { "$it%" },
                    onChange = FaceModelSetterLambda(faceModel, 2),
                )
                // The search button appears only while the face events state reports changes; its
                // click action uses selector 3.
                if (faceEventsState.hasChanges) {
                    SearchButton(SetRangeCoroutine(onSearchClick, cameraEventsModel, 3))
                }
            }
        } else if (SearchType.auto == type) {
            val verticalArrangement = Arrangement.spacedBy(Margin.M)
            Column(
                verticalArrangement = verticalArrangement,
                horizontalAlignment = Alignment.Start,
            ) {
                // Interval and camera changes for plate search go to plateModel through selectors
                // 0 and 1.
                EventsFilterView(
                    state = plateEventsState,
                    onIntervalUpdated = PlateModelSetter(plateModel, 0),
                    onCameraUpdated = PlateModelSetter(plateModel, 1),
                )
                val textFieldIcon = Iconz.Rectangle
                val tfLabel = R.string.car_plate
                // The text field shows the plate currently held in plateSearchState, and edits go
                // back through selector 2 of the plate setter.
                val plate = plateSearchState.plate
                val onTextChangeAnimation =
                    PlateModelSetter(plateModel, 2)
                // The content after the field was a compiled lambda of CameraEventsView that stands in no file.
                FilterTextField(
                    image = textFieldIcon,
                    name = tfLabel,
                    value = plate,
                    onValueChange = onTextChangeAnimation,
                )
                // As in the face branch, the button shows only when hasChanges is true, here with
                // selector 4.
                if (plateEventsState.hasChanges) {
                    SearchButton(
                        SetRangeCoroutine(onSearchClick, cameraEventsModel, 4)
                    )
                }
            }
        } else if (SearchType.alerts == type) {
            // Alerts reuse the generic filter view without the width cap. Interval updates use
            // selector 4, and the content is built with variant 1.
            EventsFilterView(
                state = alertsState,
                onIntervalUpdated = AlertsModelSetter(alertsModel, 4),
                content = { EventsFilterContent(alertsState, onSearchClick, cameraEventsModel, 1)(this) },
            )
        } else if (type.isVmda()) {
            // rememberScrollState keeps the position across recompositions. The same state is
            // passed to verticalScrollbar and verticalScroll so both read one offset.
            val scrollState = rememberScrollState()
            VmdaFilterRows(
                modifier = Modifier.verticalScrollbar(scrollState).verticalScroll(scrollState),
                model = vmdaModel,
                content = { EventsFilterContent(vmdaEventsState, onSearchClick, cameraEventsModel, 2)(this) },
            )
        }
    }
}
