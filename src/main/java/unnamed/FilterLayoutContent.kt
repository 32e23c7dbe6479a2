/*
 * Builds an image-search filter panel of three rows and a close button. The time row reads
 * eventsState's interval. The camera row combines eventsState's camera list with searchState's
 * selected ids. The threshold row shows searchState.accuracy as a percentage. Each callback is
 * held in remember, keyed on the objects it captures, so it is rebuilt only when those change. The
 * close button appears only while eventsState reports changes and a search image is set.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.utils.events.FilterCount
import com.pelrafen.an4.ui.utils.events.FilterDialogMutliselectList
import com.pelrafen.an4.ui.utils.events.FilterTimeInterval
import com.pelrafen.an4.ui.utils.theme.Iconz

import kotlin.math.roundToInt

internal class FilterLayoutContent(
    private val eventsState: EventsState,
    private val faceModel: FaceModel,
    private val searchState: ImageSearchState,
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val currentInterval = eventsState.currentInterval
        val onIntervalChange = remember(faceModel) { FaceModelSetterLambda(faceModel, 4) }
        // The two interval callbacks are built from the same objects and differ only in their last
        // argument, 0 or 1.
        val onIntervalFirstAction =
            remember(faceModel, eventsState) { EventIntervalCallback(faceModel, eventsState, 0) }
        val onIntervalSecondAction =
            remember(faceModel, eventsState) { EventIntervalCallback(faceModel, eventsState, 1) }
        FilterTimeInterval(
            Modifier,
            currentInterval,
            onIntervalChange,
            onIntervalFirstAction,
            onIntervalSecondAction
        )
        // An empty selection counts as all cameras; with 5 cameras this shows the all-cameras text
        // followed by "(5)", and with 2 selected it shows "2 / 5".
        val camerasLabel = if (searchState.selectedCameraIds.isEmpty()) {
            "${stringResource(R.string.all_cameras)} (${eventsState.cameras.size})"
        } else {
            "${searchState.selectedCameraIds.size} / ${eventsState.cameras.size}"
        }
        val videocamIcon = Iconz.Videocam
        val camerasTitle = R.string.cameras
        // Inactive cameras get a marker after their name
        val cameraNames = eventsState.cameras.map { camera ->
            if (camera.active) {
                camera.name
            } else {
                "${camera.name} (${stringResource(R.string.not_active)})"
            }
        }
        val onCamerasSelected =
            remember(eventsState, searchState) { LambdaDispatcher3(7, eventsState, searchState) }
        val onCameraToggle =
            remember(faceModel, eventsState) { CallbackLambda(4, faceModel, eventsState) }
        FilterDialogMutliselectList(
            videocamIcon,
            camerasTitle,
            camerasLabel,
            cameraNames,
            onCamerasSelected,
            onCameraToggle
        )
        val faceIcon = Iconz.Face
        val simThresholdTitle = R.string.sim_threshold
        // Accuracy is stored as a fraction and shown as a whole percent: 0.756 becomes 75.6, which
        // rounds to 76.
        val threshold = (searchState.accuracy * 100.0f).roundToInt()
        // Remembered without keys, so one formatter instance serves for as long as this panel
        // stays in the composition.
        val thresholdFormatter = remember { MultiCaseLambda(6) }
        val onThresholdChange = remember(faceModel) { FaceModelSetterLambda(faceModel, 5) }
        FilterCount(
            faceIcon,
            simThresholdTitle,
            threshold,
            thresholdFormatter,
            onThresholdChange
        )
        // ColumnScope is brought into scope so its align modifier can centre the button
        // horizontally in the column.
        with(scope) {
            // The remembered composable lambda is cast to the AnimatedVisibilityScope content type
            // that AnimatedVisibility expects.
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(
                visible = eventsState.hasChanges && searchState.image != null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = rememberComposableLambda(
                    -1347806581,
                    true,
                    StatusButtonContent(1, onClose)
                ) as @Composable AnimatedVisibilityScope.() -> Unit
            )
        }
    }
}
