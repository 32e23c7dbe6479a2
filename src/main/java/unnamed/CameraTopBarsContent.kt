package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.TopBars
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState

/**
 * Holds the state and models that the camera top bars read. invoke rebuilds the bar from them on
 * each composition.
 */
internal class CameraTopBarsContent(
    private val eventsState: CameraEventsState,
    private val showSearch: Boolean,
    private val showFilter: Boolean,
    private val cameraModel: CameraModel,
    private val cameraListState: State<List<*>>,
    private val context: Context,
    private val cameraViewState: CameraViewState,
    private val eventsModel: CameraEventsModel,
    private val isMenuOpen: MutableState<Boolean>,
    private val isSearchOpen: MutableState<Boolean>,
    private val searchText: MutableState<String>,
    private val filterState: MutableState<Int?>,
    private val typesState: MutableState<Any?>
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
