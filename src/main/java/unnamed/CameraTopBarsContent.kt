package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntSize
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.TopBars
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState

/**
 * Holds the state and models that the camera top bars read. invoke rebuilds the bar from them on
 * each composition: the count of the camera's active alerts ([cameraListState]) and the bell that
 * opens the newest of them ([isMenuOpen], the alert shown), picture-in-picture with the video's
 * size ([isSearchOpen]), the events panel ([filterState]) and its filter ([typesState]).
 */
internal class CameraTopBarsContent(
    private val eventsState: CameraEventsState,
    private val showSearch: Boolean,
    private val showFilter: Boolean,
    private val cameraModel: CameraModel,
    private val cameraListState: State<List<AlarmEvent>>,
    private val context: Context,
    private val cameraViewState: CameraViewState,
    private val eventsModel: CameraEventsModel,
    private val isMenuOpen: MutableState<AlarmEvent?>,
    private val isSearchOpen: MutableState<IntSize>,
    private val searchText: MutableState<Boolean>,
    private val filterState: MutableState<Boolean>,
    private val typesState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading cameraListState.value subscribes this composition, so a change in the list size
        // recomposes the bar.
        val cameraListCount = cameraListState.value.size
        val searchType = eventsState.searchType
        val potentialTypes = eventsState.availableTypes
        // The search slot shows when either search or filter is enabled. Each action is remembered
        // against the values it captures and rebuilt only when they change. The keyless one keeps
        // the states it first saw.
        TopBars(
            cameraModel,
            cameraListCount,
            showSearch || showFilter,
            searchType,
            potentialTypes,
            remember(cameraListState) { StatePairAction(3, cameraListState, isMenuOpen) },
            remember(context, cameraViewState) {
                OpenCameraSettings(context, cameraViewState, isSearchOpen, searchText)
            },
            remember { StatePairAction(4, filterState, typesState) },
            remember(eventsModel) { CameraEventsSearch(eventsModel, 4) }
        )
    }
}
