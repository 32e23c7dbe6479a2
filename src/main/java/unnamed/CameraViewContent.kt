package unnamed

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintLayout
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.ConstraintLayoutContent
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.dewarper.DewarpView
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView

// Extracted from: com.pelrafen.an4.ui.camera.CameraViewKt
/**
 * The camera screen's layout in its box: the video, the events panel ([isHasEventsState]: shown
 * beside or under the video; [lastScreenState]: its filter open), the bars and the overlays of
 * ConstraintLayoutContent, with the screen's size classes. The states are the screen's: the zoom
 * ([isExpanded]), the video's size ([isEditState]) and its height beside the panel
 * ([archivePaginationErrorState]), the figures drawn over the video (area, line, line directions,
 * transition), the timeline's time label tapped ([mediaIconVisibility]), the active alerts and the
 * one shown ([tvModeState]).
 */
internal class CameraViewContent(
    private val editState: CameraEditState,
    private val cameraModel: CameraModel,
    private val eventsState: CameraEventsState,
    private val isExpanded: MutableState<Boolean>,
    private val isHasEventsState: MutableState<Boolean>,
    private val isEditState: MutableState<IntSize>,
    private val archivePaginationErrorState: MutableState<Dp>,
    private val lastScreenState: MutableState<Boolean>,
    private val eventsModel: CameraEventsModel,
    private val timelineState: TimelineState,
    private val viewState: CameraViewState,
    private val isLive: Boolean,
    private val vlcView: VlcVideoView,
    private val exoView: ExoVideoView,
    private val context: Context,
    private val dewarpView: DewarpView,
    private val vlcScaleState: MutableState<Rect?>,
    private val exoScaleState: MutableState<Pair<Offset, Offset>?>,
    private val instantReplayPlayingState: MutableState<Pair<Boolean, Boolean>?>,
    private val overlayTextMinWidth: MutableState<Pair<Rect, Rect>?>,
    private val currentCamName: String,
    private val mediaIconVisibility: MutableState<Boolean>,
    private val isOverlayAllowedState: State<List<AlarmEvent>>,
    private val tvModeState: MutableState<AlarmEvent?>
) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Size classes come from the box constraints rather than the screen, so they follow the
        // space this content is given.
        val isPortrait = maxHeight > Size.h3
        val isLarge = maxWidth > Size.h5
        // fromReport is always the inverse of isLarge.
        val fromReport = !isLarge
        // Remembered, so prefs are fetched once per composition entry rather than on every
        // recomposition.
        val prefs = remember { App.component.prefs() }
        // True only in activated events edit mode, not expanded, in portrait or large layout, and
        // never with the tvMode preference on.
        val rendererSwitched = editState.isActivated && editState.isEvents &&
            !isExpanded.value &&
            (isPortrait || isLarge) &&
            !prefs.tvMode
        val density = LocalDensity.current.density
        // Keyed on both size flags, so a size class change cancels the running coroutine and
        // starts a new one.
        LaunchedEffect(isPortrait, isLarge) {
            EditModeLambda(
                isPortrait,
                isLarge,
                editState,
                cameraModel
            )
        }
        // Reruns only when rendererSwitched flips, not on every recomposition.
        LaunchedEffect(rendererSwitched) {
            EditModeLambda(
                rendererSwitched,
                isHasEventsState
            )
        }
        // density is read at launch but is not a key, so a density change alone does not restart
        // this effect.
        LaunchedEffect(
            isHasEventsState.value,
            isLarge
        ) {
            runCameraEdit(
                editState,
                eventsState,
                cameraModel,
                isHasEventsState,
                isEditState,
                density,
                archivePaginationErrorState,
                lastScreenState
            )
        }
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The constraints scope is passed on explicitly so nested content reads the same
            // maxWidth and maxHeight.
            // The public ConstraintLayout measures again itself when the helpers change.
            ConstraintLayoutContent(
                this,
                {},
                isLarge,
                this@invoke,
                fromReport,
                editState,
                eventsModel,
                cameraModel,
                timelineState,
                viewState,
                eventsState,
                isLive,
                isHasEventsState,
                archivePaginationErrorState,
                density,
                isExpanded,
                vlcView,
                exoView,
                isEditState,
                lastScreenState,
                context,
                dewarpView,
                vlcScaleState,
                exoScaleState,
                instantReplayPlayingState,
                overlayTextMinWidth,
                currentCamName,
                mediaIconVisibility,
                isPortrait,
                isOverlayAllowedState,
                tvModeState
            )()
        }
    }
}
