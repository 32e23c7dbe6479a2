package com.pelrafen.an4.ui.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.alerts.AlertsState
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.dewarper.DewarpView
import com.pelrafen.an4.utils.media_export.MediaExportService
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView
import unnamed.CameraEventHandler
import unnamed.CameraViewContent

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
 * The screen around the video: the screen's layout (CameraViewContent, ConstraintLayoutContent: the
 * video, the events panel, the bars and the overlays) in a box of the screen's size, over the states
 * its parts share. A tap toggles the service screen; one finger swiped across a quarter of the
 * unzoomed video goes to the grid's neighbour (to the left: the next). The events button shows the
 * events panel in the events mode; the figures drawn over the video go to the object search in
 * fractions of the video; the bell's alert and the timeline's time label go to CameraView's dialogs.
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
    val viewState = model.state.observeAsState(CameraViewState()).value
    val timelineState = model.stateTimeline.observeAsState(TimelineState()).value
    val alertsState = model.stateAlerts.observeAsState(AlertsState()).value
    val context = LocalContext.current
    val zoomed = remember { mutableStateOf(false) }
    val panelVisible = remember { mutableStateOf(false) }
    val filterVisible = remember { mutableStateOf(false) }
    val videoSize = remember { mutableStateOf(IntSize.Zero) }
    val videoHeight = remember { mutableStateOf(0.dp) }
    val area = remember { mutableStateOf<Rect?>(null) }
    val line = remember { mutableStateOf<Pair<Offset, Offset>?>(null) }
    val lineDirections = remember { mutableStateOf<Pair<Boolean, Boolean>?>(null) }
    val transition = remember { mutableStateOf<Pair<Rect, Rect>?>(null) }
    val timeTapped = remember { mutableStateOf(false) }
    val activeAlarms = rememberUpdatedState(alertsState.items.filter { !it.alertState.isClosed() })
    val shownAlert = remember { mutableStateOf<AlarmEvent?>(null) }
    LaunchedEffect(panelVisible.value) {
        if (panelVisible.value && !editState.isEvents) onEditStateOpen(Feature.Events)
    }
    // The area comes in fractions of the video, the line and the transition's frames in its pixels.
    fun Offset.scaled() = Offset(x / videoSize.value.width, y / videoSize.value.height)
    LaunchedEffect(area.value) {
        area.value?.let { onSearchArea(it); area.value = null }
    }
    LaunchedEffect(line.value) {
        line.value?.let { onSearchLine(it.first.scaled() to it.second.scaled()); line.value = null }
    }
    LaunchedEffect(lineDirections.value) {
        lineDirections.value?.let { eventsModel.vmdaModel.setLineDirections(it.first, it.second) }
    }
    LaunchedEffect(transition.value) {
        transition.value?.let { (first, second) ->
            eventsModel.vmdaModel.setTransition(Rect(first.topLeft.scaled(), first.bottomRight.scaled()), Rect(second.topLeft.scaled(), second.bottomRight.scaled()))
        }
    }
    LaunchedEffect(shownAlert.value) {
        shownAlert.value?.let { intelligentItemVisible.showEvent(it); shownAlert.value = null }
    }
    LaunchedEffect(timeTapped.value) {
        if (timeTapped.value) { datePickerVisible(true); timeTapped.value = false }
    }
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .clickable { onServiceScreenVisible(!isServiceScreenVisible) },
    ) {
        with(
            CameraViewContent(
                editState, model, eventsState, zoomed, panelVisible, videoSize, videoHeight, filterVisible,
                // live: the layout's bottom bar (the timeline) shows in the archive only
                eventsModel, timelineState, viewState, !timelineState.isArchive,
                cameraActions.vlcVideoView, cameraActions.exoVideoView, context, cameraActions.dewarpView,
                area, line, lineDirections, transition, model.cameraId, timeTapped, activeAlarms, shownAlert,
            )
        ) { invoke() }
    }
}

/**
 * The video's swipe (the screen's layout gives it to the video): one finger swiped across a quarter
 * of the unzoomed video goes to the grid's neighbour, to the left the next, through CameraEventHandler.
 */
internal fun Modifier.neighbourSwipe(model: CameraModel, zoomed: State<Boolean>, enabled: Boolean): Modifier =
    pointerInput(model, enabled) {
        val onSwipe = CameraEventHandler(model, 0)
        if (enabled) awaitEachGesture {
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
    }

/** CameraView's setters of the area drawn over the video and of a flag, as StateUpdateLambda calls them. */
fun MutableState<Rect?>.cameraViewLambda17(bounds: Rect) {
    value = bounds
}

fun MutableState<Boolean>.cameraViewLambda29(flag: Boolean) {
    value = flag
}
