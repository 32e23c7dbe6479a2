package com.pelrafen.an4.ui.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import kotlin.math.abs
import unnamed.CameraEventHandler
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.ZoomView2
import com.pelrafen.an4.ui.utils.theme.Iconz
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import com.pelrafen.an4.ui.cameraEvents.CameraEventsView
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.ptz.PtzView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.dewarper.DewarpView
import com.pelrafen.an4.utils.media_export.MediaExportService
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView

// The camera screen's pieces that CameraView (CameraViewKt.kt) names and no other file has,
// written from that caller with only what it passes.

/**
 * Hands the model's export request (camera, storage, range, type, format) to the export service.
 * Without the storage or notification grant the service still runs; it may fail to save or
 * show nothing.
 */
internal fun Context.startExport(bundle: Bundle, permissionsGranted: Boolean) {
    if (!permissionsGranted) timber.log.Timber.w("export without the storage or notification grant")
    startService(Intent(this, MediaExportService::class.java).putExtras(bundle))
}

/** Live video (timestamp -1) or the archive. */
enum class CameraViewEvent { Real, Archive }

class Multicamera(val multicamModel: MulticamModel)

class CameraDescription(
    val eventTimestamp: Long,
    val cameraId: String,
    val storageId: String,
    val startTime: Long,
    val playerState: Player.State,
)

class CameraListeners(
    val cameraEventsModel: CameraEventsModel,
    val hardAxChecker: AxxonNextEventSmartType,
)

class VideoViews(
    val vlcVideoView: VlcVideoView,
    val exoVideoView: ExoVideoView,
)

class InnerParams(val isServiceScreenVisible: Boolean)

/** What the camera screen asks of the events model (CameraEventsModel.onEvent). */
sealed class CameraEventsEvent {
    data object SubmitClearSearchQuery : CameraEventsEvent()
    class SearchInArea(val area: Rect) : CameraEventsEvent()
    class SearchByLine(val start: Offset, val end: Offset) : CameraEventsEvent()
    class SubmitExportEvent(val id: String, val time: Long) : CameraEventsEvent()
    class SearchSimilar(val id: String, val time: Long) : CameraEventsEvent()
}

class IntelligentItemVisible(
    val showEvent: (AlarmEvent?) -> Unit,
    val confidence: () -> Unit,
    val isHasConfidence: Boolean,
    val onClickMenuItem: () -> Unit,
)

/** The video views of the screen and the actions of its frame buttons. */
class FrameActions(
    val vlcVideoView: VlcVideoView,
    val exoVideoView: ExoVideoView,
    val dewarpView: DewarpView,
    val actions: Map<String, () -> Unit>,
)

fun buildFrameActions(
    state: CameraViewState,
    eventsState: CameraEventsState,
    vlcVideoView: VlcVideoView,
    exoVideoView: ExoVideoView,
    dewarpView: DewarpView,
    context: Context,
    onMute: () -> Unit,
    onFitWidth: () -> Unit,
    onNativeFullscreen: () -> Unit,
    onDewarp: () -> Unit,
    onSwipeDISVRS: () -> Unit,
    onOpenMulticamera: () -> Unit,
    onIntellectualSearch: () -> Unit,
    onMuteForce: () -> Unit,
    onSnapshot: () -> Unit,
    onForcedTransmission: () -> Unit,
    onAxxonSmart: () -> Unit,
    onLViewER: () -> Unit,
    onAttachToPlayerSearch: () -> Unit,
    onAttachPrevCamera: () -> Unit,
    onAttachNextCamera: () -> Unit,
    onDataTimerPlayerSearch: () -> Unit,
    onPlayerSpeedPlus: () -> Unit,
    onPlayerSpeedMinus: () -> Unit,
    onPlayerSpeedChoice: () -> Unit,
): FrameActions = FrameActions(
    vlcVideoView = vlcVideoView,
    exoVideoView = exoVideoView,
    dewarpView = dewarpView,
    actions = mapOf(
        "mute" to onMute,
        "fitWidth" to onFitWidth,
        "nativeFullscreen" to onNativeFullscreen,
        "dewarp" to onDewarp,
        "swipe" to onSwipeDISVRS,
        "multicamera" to onOpenMulticamera,
        "intellectualSearch" to onIntellectualSearch,
        "muteForce" to onMuteForce,
        "snapshot" to onSnapshot,
        "forcedTransmission" to onForcedTransmission,
        "smart" to onAxxonSmart,
        "viewer" to onLViewER,
        "playerSearch" to onAttachToPlayerSearch,
        "prevCamera" to onAttachPrevCamera,
        "nextCamera" to onAttachNextCamera,
        "dateTimeSearch" to onDataTimerPlayerSearch,
        "speedPlus" to onPlayerSpeedPlus,
        "speedMinus" to onPlayerSpeedMinus,
        "speedChoice" to onPlayerSpeedChoice,
    ),
)

/**
 * The screen around the video: the video (ZoomContent: the player view or the last frame), the
 * dewarp view in dewarp mode, a progress mark while loading and the camera's top bar. A tap
 * toggles the service screen.
 */
@Composable
fun CameraScreen(
    modifier: Modifier,
    videoType: VideoState?,
    aspectRatio: Rect,
    onAspectRatio: (Rect) -> Unit,
    timelineHeight: Dp,
    onTimelineHeight: (Dp) -> Unit,
    isPanelVisible: Boolean,
    onPanelVisible: (Boolean) -> Unit,
    editState: CameraEditState,
    onEditStateOpen: (Feature?) -> Unit,
    onDeleteLine: () -> Unit,
    onDeletePolygon: () -> Unit,
    dewarp: Bitmap,
    rotationAngle: com.pelrafen.an4.utils.video.vlc.RotationAngle,
    forwardProgress: Loading,
    eventsState: CameraEventsState,
    eventsModel: CameraEventsModel,
    isServiceScreenVisible: Boolean,
    onServiceScreenVisible: (Boolean) -> Unit,
    isProgress: Boolean,
    onProgress: (Boolean) -> Unit,
    model: CameraModel,
    speaker: CameraFeatureState,
    cameraActions: FrameActions,
    onCameraEventsEvent: (CameraEventsEvent) -> Unit,
    onPlayerMode: (Player.State) -> Unit,
    isTvEnable: Boolean,
    onPictureInPicture: () -> Unit,
    onSearchArea: (Rect) -> Unit,
    onSearchLine: (Pair<Offset, Offset>) -> Unit,
    shackSearchEvent: (Pair<String, Long>) -> Unit,
    onExportEvent: (Pair<String, Long>) -> Unit,
    alarmsCount: Int,
    datePickerVisible: (Boolean) -> Unit,
    intelligentItemVisible: IntelligentItemVisible,
    onEventResize: (Rect) -> Unit,
) {
    val zoomed = remember { mutableStateOf(false) }
    val onSwipe = remember(model) { CameraEventHandler(model, 0) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable { onServiceScreenVisible(!isServiceScreenVisible) },
        contentAlignment = Alignment.Center
    ) {
        // The video as its state has it: the player view that plays a URL or data, or the last frame.
        val viewState = model.state.observeAsState(CameraViewState()).value
        val videoSize = remember { mutableStateOf(IntSize.Zero) }
        val density = LocalDensity.current.density
        // Pinch and double tap zoom the video, as the screen's layout wraps it, but in an edit mode. One finger
        // swiped across a quarter of the unzoomed video goes to the grid's neighbour (to the left: the next).
        ZoomView2(
            modifier = Modifier.pointerInput(onSwipe, editState.isActivated) {
                if (!editState.isActivated) awaitEachGesture {
                    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    var last = down
                    var fingers = 1
                    while (last.pressed) {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        fingers = maxOf(fingers, event.changes.size)
                        last = event.changes.firstOrNull { it.id == down.id } ?: break
                    }
                    val dx = last.position.x - down.position.x
                    if (fingers == 1 && !zoomed.value && abs(dx) > size.width / 4) onSwipe.invoke(if (dx < 0) 1 else -1)
                }
            },
            gesturesEnable = !editState.isActivated,
        ) { scale, _ ->
            SideEffect { zoomed.value = scale > 1f }
            ZoomContent(viewState, cameraActions.vlcVideoView, cameraActions.exoVideoView, videoSize, density)
        }
        if (editState.isDewarp) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = {
                    (cameraActions.dewarpView.parent as? ViewGroup)?.removeView(cameraActions.dewarpView)
                    cameraActions.dewarpView
                },
                update = { it.setImage(dewarp) }
            )
        }
        if (isProgress || forwardProgress is Loading.Progress) {
            CircularProgressIndicator()
        }
        // The frame's buttons, at the sides: the grid's previous and next camera (with neighbours), a snapshot.
        if (!editState.isActivated) Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            if (viewState.showGotoNeighbors) IconButton(cameraActions.actions.getValue("prevCamera"), Modifier.testTag("prevCamera")) { Icon(Iconz.ChevronLeft, null) } else Spacer(Modifier)
            Column {
                if (viewState.showGotoNeighbors) IconButton(cameraActions.actions.getValue("nextCamera"), Modifier.testTag("nextCamera")) { Icon(Iconz.ChevronRight, null) }
                IconButton(cameraActions.actions.getValue("snapshot")) { Icon(Iconz.PhotoCamera, stringResource(R.string.export_snapshot)) }
            }
        }
        // In archive mode, the timeline at the bottom, under the video (as the screen's layout places it).
        if (model.stateTimeline.observeAsState().value?.isArchive == true) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                ArchiveTimeline(model, editState.mode == Feature.Export) { datePickerVisible(true) }
            }
        }
        // The events panel below the video in events mode, its filter shown on the search (filter) button.
        val showEventsFilter = remember { mutableStateOf(false) }
        if (editState.isEvents) CameraEventsView(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().fillMaxHeight(0.5f).background(MaterialTheme.colorScheme.surface),
            eventsModel, showEventsFilter.value, { model.onEventClick(it.unixTime, it.durationSec) }, { showEventsFilter.value = it },
        )
        // The camera's top bar (stream, PTZ, overflow menu), as the screen's layout shows it over the video.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            TopBars(
                model = model,
                cameraIndex = alarmsCount,
                expanded = true,
                searchType = eventsState.searchType,
                searchTypes = eventsState.availableTypes,
                onClickAlerts = {},
                onPipCalled = onPictureInPicture,
                onFilter = { model.editMode(Feature.Events); showEventsFilter.value = true },
                onEventSearchType = eventsModel::setSearchType,
            )
        }
        // In PTZ mode (the top bar's PTZ button) the PTZ page, its gestures over the video (centred, as the video is).
        if (editState.isPtz) PtzView(model.cameraId, Rect(Offset.Zero, videoSize.value.toSize()))
    }
}
