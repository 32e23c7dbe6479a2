/*
 * Builds the full-screen camera screen in Compose and keeps two player views (VLC and Exo) and a
 * dewarp view in step with the camera model's observed state. Three view models are obtained, and
 * their LiveData states are read as Compose state. Keyed effects then push changes into the views:
 * rotation, play method, the video source, the speaker and the lock-screen flag. Gestures from
 * CameraScreen are written into nullable local holders (search area, line, export, similar event),
 * which effects forward to the events model and reset to null. A DisposableEffect starts the model
 * for this camera and binds its start, stop and destroy callbacks to the host lifecycle.
 */
package com.pelrafen.an4.ui.camera

import unnamed.CameraActionHandler
import unnamed.ExoRotationSyncAction
import unnamed.showPlayerErrorToast
import unnamed.syncVideoPlayback
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.alerts.AlertsState
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventDetailDialog
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.MaterialDateTimePicker
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.dewarper.DewarpView
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import timber.log.Timber
import unnamed.StopMjpegStreamsLambda

/**
 * Renders one camera; a timestamp of -1 opens the live view, and any other value opens the archive
 * at that event.
 */
@SuppressLint("NewApi", "UnusedMaterialScaffoldPaddingParameter", "UnsafeOptInUsageError")
@Composable
fun CameraView(
    timestamp: Long,
    cameraId: String,
    storageId: String,
    startTime: Long = 0,
    playerState: Player.State = Player.State.Live
) {
    // The key joins timestamp, camera id and start time, so each combination gets its own model in
    // the store; timestamp 1000, camera "7" and start 0 give the key "100070fullscreen".
    val model = viewModel<CameraModel>(
        key = "$timestamp$cameraId$startTime" + "fullscreen",
        factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.cameraViewModel() as T
            }
        }
    )
    // Keyed only by timestamp and camera, so a new start time for the same camera and event reuses
    // this events model.
    val eventsModel = viewModel<CameraEventsModel>(
        key = "$timestamp$cameraId",
        factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.cameraEventsModel() as T
            }
        }
    )
    // No key is given, so every call in the same store owner returns the same multicamera model.
    val multicamModel = viewModel<MulticamModel>(
        factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.multicamViewModel() as T
            }
        }
    )
    // The default states stand in until each LiveData first emits.
    val state by model.state.observeAsState(CameraViewState())
    val editState by model.stateEdit.observeAsState(CameraEditState())
    val timelineState by model.stateTimeline.observeAsState(TimelineState())
    val alertsState by model.stateAlerts.observeAsState(AlertsState())
    val eventsState by eventsModel.screenState.observeAsState(CameraEventsState())
    var isServiceScreenVisible by remember {
        mutableStateOf(false)
    }
    var isProgress by remember {
        mutableStateOf(false)
    }

    // Starts as a 16 by 9 rectangle; CameraScreen updates it, and it later becomes the
    // picture-in-picture source hint and aspect ratio.
    var aspectRatio by remember {
        mutableStateOf<Rect>(Rect(0f, 0f, 16f, 9f))
    }

    // Timeline height set by CameraScreen through onTimelineHeight.
    var position by remember {
        mutableStateOf(1.dp)
    }

    val controller = rememberSystemUiController()

    var searchArea by remember {
        mutableStateOf<Rect?>(null)
    }

    var searchLine by remember {
        mutableStateOf<Pair<Offset, Offset>?>(null)
    }

    var exportEvent by remember {
        mutableStateOf<Pair<String, Long>?>(null)
    }

    var similarEvent by remember {
        mutableStateOf<Pair<String, Long>?>(null)
    }

    var isPanelVisible by remember {
        mutableStateOf(true)
    }

    // System bars are shown while the service overlay is visible and hidden otherwise, so the
    // video fills the screen.
    LaunchedEffect(key1 = isServiceScreenVisible) {
        if (isServiceScreenVisible) {
            controller.isSystemBarsVisible = true
            controller.isNavigationBarVisible = true
            controller.isStatusBarVisible = true
        } else {
            controller.isSystemBarsVisible = false
        }
    }

    // Number of screens in the navigation back stack, null while it is unknown
    val backstackSize = App.backstack?.elements?.collectAsState()?.value?.all?.size

    // The handler reads backstackSize and editState from the latest composition, so the model
    // decides with current values.
    BackHandler {
        model.onBackPress(
            backstackSize = backstackSize,
            editState = editState
        )
    }

    val context = LocalContext.current

    // Created once, so only the first rotation angle is applied here; later changes come from the
    // effect keyed on the angle.
    val vlcVideoView = remember {
        VlcVideoView(context).apply {
            rotationAngle = state.rotationAngle
            listener = model.videoViewListener
        }
    }

    val exoVideoView = remember {
        ExoVideoView(context).apply {
            listener = model.videoViewListener
        }
    }

    // Both views get the new angle, then requestLayout makes them measure and lay out again for
    // it.
    LaunchedEffect(key1 = state.rotationAngle) {
        vlcVideoView.rotationAngle = state.rotationAngle
        ExoRotationSyncAction(state, exoVideoView).sync()
        vlcVideoView.requestLayout()
        exoVideoView.requestLayout()
    }

    // Tapping the dewarp view flips the service overlay, which in turn toggles the system bars
    // through the effect above.
    val view = remember {
        Timber.d("DewarpView create")
        DewarpView(context).apply {
            setOnClickListener {
                isServiceScreenVisible = !isServiceScreenVisible
            }
        }
    }

    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    val analytics = remember { App.component.analytics() }
    val hardAxChecker = remember { AxxonNextEventSmartType(context) }

    var isDatePickerVisible by remember {
        mutableStateOf(false)
    }

    // Runs again only when timestamp or camera id changes; storageId, startTime, playerState and
    // the overlay flag are read once per run, so later changes to them alone do not restart the
    // model.
    DisposableEffect(timestamp, cameraId) {
        analytics.screenShown("camera")

        val multicamera = Multicamera(multicamModel = multicamModel)

        // -1 is the live marker; a timestamp of 1700 gives Archive.
        val event = if (timestamp == -1L) CameraViewEvent.Real else CameraViewEvent.Archive
        val cameraDesc = CameraDescription(
            eventTimestamp = timestamp,
            cameraId = cameraId,
            storageId = storageId,
            startTime = startTime,
            playerState = playerState
        )
        val cameraListeners = CameraListeners(
            cameraEventsModel = eventsModel,
            hardAxChecker = hardAxChecker
        )
        val videoViews = VideoViews(
            vlcVideoView = vlcVideoView,
            exoVideoView = exoVideoView
        )
        val innerParams = InnerParams(
            isServiceScreenVisible = isServiceScreenVisible
        )

        model.onEvent(
            event = event,
            multicamera = multicamera,
            cameraDescription = cameraDesc,
            cameraListeners = cameraListeners,
            videoViews = videoViews,
            innerParams = innerParams
        )

        // Only start, stop and destroy reach the model; every other lifecycle event is ignored.
        val lifecycleObserver = LifecycleEventObserver { _, lifecycleEvent ->
            when (lifecycleEvent) {
                Lifecycle.Event.ON_START -> model.onLifecycleStart()

                Lifecycle.Event.ON_STOP -> model.onLifecycleStop()

                Lifecycle.Event.ON_DESTROY -> model.onLifecycleDestroy()
                else -> Unit
            }
        }

        // A LifecycleRegistry replays events up to the owner's current state to a new observer, so
        // an already started screen reports ON_START right away.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Removing the observer when the keys change keeps an old run from forwarding lifecycle
        // events alongside the new one.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    LaunchedEffect(key1 = state.playMethod) {
        // Only the websocket method plays through the Exo view (PlayData); the others use VLC.
        val isExo = state.playMethod.isWS()

        // GONE rather than INVISIBLE so the hidden view takes no space in the layout.
        vlcVideoView.visibility = if (isExo) View.GONE else View.VISIBLE
        exoVideoView.visibility = if (isExo) View.VISIBLE else View.GONE
        // MJPEG frames come as images, so neither view may go on playing.
        with(StopMjpegStreamsLambda(state, exoVideoView, vlcVideoView)) { invoke() }
    }

    // Only the two play states start a player; any other video state leaves both views as they
    // are.
    LaunchedEffect(key1 = state.video) {
        when (val video = state.video) {
            is VideoState.PlayData -> exoVideoView.play(video.dataSource)
            is VideoState.PlayUrl -> vlcVideoView.play(video.url, video.authHeader)
            else -> Unit
        }
    }

    // Keyed on whether the video is a snapshot, not on the video itself, so a new snapshot does
    // not run this again.
    LaunchedEffect(state.video is VideoState.Snapshot, editState.isDewarp) {
        if (state.video is VideoState.Snapshot) {
            vlcVideoView.rotationAngle = state.rotationAngle
        }
        // The dewarp view takes its frames from the player view that plays.
        syncVideoPlayback(vlcVideoView, state, editState, exoVideoView)
    }

    // Any speaker state other than ENABLED mutes both players, not only DISABLED.
    LaunchedEffect(key1 = timelineState.speaker) {
        val isMute = timelineState.speaker != CameraFeatureState.ENABLED

        vlcVideoView.setSpeakerEnabled(!isMute)
        exoVideoView.setSpeakerEnabled(!isMute)
    }

    // A VMDA search is cleared once Events mode is left; entering Events hides the overlay and
    // progress, and the panel shows exactly when the mode is not Events.
    LaunchedEffect(editState.mode, eventsState.searchType) {
        if (editState.mode != Feature.Events && eventsState.searchType.isVmda()) {
            eventsModel.onEvent(CameraEventsEvent.SubmitClearSearchQuery)
        }

        if (editState.mode == Feature.Events) {
            isServiceScreenVisible = false
            isProgress = false
        }

        isPanelVisible = editState.mode != Feature.Events
    }

    // From API 27 the activity may appear above the lock screen only while the player reports
    // Progress.
    LaunchedEffect(timelineState.playerProgress) {
        val activity = context as? Activity

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity?.setShowWhenLocked(timelineState.playerProgress is Loading.Progress)
        }
        showPlayerErrorToast(timelineState, context)
    }

    // Runs on every composition; the model is told the export bundle was handled after each start
    // attempt.
    ExportStarter(bundle = state.startExportBundle) {
        model.onExportDismissed()
    }

    // Clearing the holder makes the effect run again with null, which does nothing, and lets the
    // same area be sent again later.
    LaunchedEffect(key1 = searchArea) {
        searchArea?.let {
            eventsModel.onEvent(CameraEventsEvent.SearchInArea(it))

            searchArea = null
        }
    }

    LaunchedEffect(key1 = searchLine) {
        searchLine?.let {
            eventsModel.onEvent(CameraEventsEvent.SearchByLine(it.first, it.second))

            searchLine = null
        }
    }

    LaunchedEffect(key1 = exportEvent) {
        exportEvent?.let {
            eventsModel.onEvent(CameraEventsEvent.SubmitExportEvent(it.first, it.second))

            exportEvent = null
        }
    }

    LaunchedEffect(key1 = similarEvent) {
        similarEvent?.let {
            eventsModel.onEvent(CameraEventsEvent.SearchSimilar(id = it.first, time = it.second))

            similarEvent = null
        }
    }

    var showEvent by remember {
        mutableStateOf<AlarmEvent?>(null)
    }

    // Closed alerts are dropped; the list is rebuilt on each composition.
    val activeAlarms by rememberUpdatedState(alertsState.items.filter { !it.alertState.isClosed() })

    // Keyed on the count, so the newest alarm (largest dateUtc) is shown only when alarms are
    // added or closed; one alarm replacing another at the same count leaves the dialog unchanged.
    LaunchedEffect(key1 = activeAlarms.size) {
        showEvent = activeAlarms.maxByOrNull { it.dateUtc }
    }

    // Each stable sort refines the previous one: review state first, then review time, priority and date
    val sortedAlarms = activeAlarms
        .sortedBy { -it.dateUtc }
        .sortedBy { -it.alertState.priority.ordinal }
        .sortedBy { -it.timeOfReview }
        .sortedBy { -it.alertState.state.ordinal }

    // The negated keys make every sort descending: for state ordinals 2 and 0, -2 sorts before 0,
    // so the alarm with ordinal 2 comes first.
    EventDetailDialog(
        event = showEvent,
        list = sortedAlarms,
        showNavigation = true,
        // Opening the event's camera here moves this screen's archive to the event.
        onAction = { action ->
            if (action is Action.Archive) {
                // An Archive action opens the shown event's camera, closes the dialog and returns
                // true as handled; any other action returns false.
                showEvent?.let { model.onOpenCamera(it) }
                showEvent = null
                true
            } else false
        }
    ) {
        // Dismissing the dialog clears the event, and the dialog is shown again only when the
        // active alarm count changes.
        showEvent = null
    }

    // TV mode is read from prefs once and stays fixed while this screen stays composed.
    val isTvEnable = remember {
        App.component.prefs().tvMode
    }

    BoxWithConstraints(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The screen owns no state: each value here comes with a callback that writes it back into
        // the holders above.
        CameraScreen(
            modifier = Modifier,
            videoType = state.video,
            aspectRatio = aspectRatio,
            onAspectRatio = { aspectRatio = it },
            timelineHeight = position,
            onTimelineHeight = { position = it },
            isPanelVisible = isPanelVisible,
            onPanelVisible = { isPanelVisible = it },
            editState = editState,
            onEditStateOpen = model::editMode,
            onDeleteLine = model::deleteLine,
            onDeletePolygon = model::deletePolygon,
            dewarp = state.dewarpImage,
            rotationAngle = state.rotationAngle,
            forwardProgress = timelineState.playerProgress,
            eventsState = eventsState,
            eventsModel = eventsModel,
            isServiceScreenVisible = isServiceScreenVisible,
            onServiceScreenVisible = { isServiceScreenVisible = it },
            isProgress = isProgress,
            onProgress = { isProgress = it },
            model = model,
            speaker = timelineState.speaker,
            cameraActions = buildFrameActions(
                state = state,
                eventsState = eventsState,
                vlcVideoView = vlcVideoView,
                exoVideoView = exoVideoView,
                dewarpView = view,
                context = context,
                onMute = model.timelineInteraction::toggleSpeaker,
                onFitWidth = model::onFitWidth,
                onNativeFullscreen = model::onNativeFullscreen,
                onDewarp = { model.editMode(Feature.Dewarp) },
                onSwipeDISVRS = model::onSwipeDISVRS,
                onOpenMulticamera = model::onOpenMulticamera,
                onIntellectualSearch = model::onIntellectualSearch,
                onMuteForce = model::onMuteForce,
                onSnapshot = { model.onSnapshot(context) },
                onForcedTransmission = model::onForcedTransmission,
                onAxxonSmart = model::onAxxonSmart,
                onLViewER = model::onLViewER,
                onAttachToPlayerSearch = model::onAttachToPlayerSearch,
                onAttachPrevCamera = { model.goNeighborCamera(-1) },
                onAttachNextCamera = { model.goNeighborCamera(1) },
                onDataTimerPlayerSearch = model::onDataTimerPlayerSearch,
                onPlayerSpeedPlus = { model.timelineInteraction.onSpeedChange(1) },
                onPlayerSpeedMinus = { model.timelineInteraction.onSpeedChange(-1) },
                onPlayerSpeedChoice = model::onPlayerSpeedChoice
            ),
            onCameraEventsEvent = eventsModel::onEvent,
            onPlayerMode = model::setTargetState,
            isTvEnable = isTvEnable,
            onPictureInPicture = {
                (context as? Activity)?.let { activity ->
                    makePipParams(context, cameraId, aspectRatio.toRect())?.let {
                        // PiP is entered only when the context is an Activity and makePipParams
                        // gives parameters; otherwise the tap does nothing.
                        activity.enterPictureInPictureMode(it)
                    }
                }
            },
            onSearchArea = { searchArea = it },
            onSearchLine = { searchLine = it },
            shackSearchEvent = {
                similarEvent = it
            },
            onExportEvent = {
                exportEvent = it
            },
            alarmsCount = activeAlarms.size,
            datePickerVisible = { isDatePickerVisible = it },
            intelligentItemVisible = IntelligentItemVisible(
                showEvent = { showEvent = it },
                confidence = { model.onConfidence() },
                isHasConfidence = model.isHasConfidence(),
                onClickMenuItem = model::onClickMenuItem
            ),
            onEventResize = model::setNewRoiRectForEvent
        )
    }

    // A picked time stops the playback there.
    val seekByUser = remember(model) { CameraActionHandler(model, mutableStateOf(null), 0) }
    // A confirmed time goes to seekByUser before the picker closes; dismissing only closes it.
    if (isDatePickerVisible) {
        MaterialDateTimePicker(
            timeMillis = timelineState.time,
            interval = timelineState.allowedPickerRange,
            list = timelineState.allowedPickerDays,
            onDismiss = { isDatePickerVisible = false },
            onConfirm = {
                seekByUser(it)
                isDatePickerVisible = false
            }
        )
    }
}

/**
 * Starts an export when a bundle arrives and reports whether the listed permissions are granted;
 * onDone is called every time the effect runs.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun ExportStarter(bundle: Bundle?, onDone: () -> Unit) {
    val context = LocalContext.current
    // The list is rebuilt on each composition and always holds one entry: storage writing up to
    // API 32, notification posting from API 33.
    val permissions = mutableListOf<String>()
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissions.add(Manifest.permission.POST_NOTIFICATIONS)
    }
    val state = rememberMultiplePermissionsState(permissions = permissions)
    // Runs again when the bundle or the grant result changes, and onDone runs even when the bundle
    // is null.
    LaunchedEffect(bundle, state.allPermissionsGranted) {
        bundle?.let {
            context.startExport(it, state.allPermissionsGranted)
        }
        onDone()
    }
}

/**
 * Returns null below API 26 or when the device lacks the picture-in-picture feature.
 */
private fun makePipParams(
    context: Context,
    title: String,
    rect: android.graphics.Rect
): PictureInPictureParams? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    ) {
        // The ratio is taken from the rectangle's size, so the default 16 by 9 rectangle gives
        // Rational(16, 9).
        val builder = PictureInPictureParams.Builder()
            .setSourceRectHint(rect)
            .setAspectRatio(Rational(rect.width(), rect.height()))
        // Titles are set only from API 33, where the camera id is used as the title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.setTitle(title)
        }
        builder.build()
    } else {
        null
    }
}

/**
 * toInt cuts off the fraction, so a right edge of 15.7 becomes 15.
 */
private fun Rect.toRect(): android.graphics.Rect {
    return android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}

/**
 * Shows subtitle text at the bottom start of the available area; an empty string draws nothing.
 */
@Composable
internal fun SubtitlesView(
    modifier: Modifier = Modifier,
    text: String
) {
    if (text.isNotEmpty()) {
        // The caller's modifier is applied after the fill and padding, so it acts on the padded
        // box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Margin.spacing, vertical = Margin.s)
                .then(modifier),
            contentAlignment = Alignment.BottomStart
        ) {
            // Both texts sit at the same spot; the first draws a round-joined outline one dp wide
            // (density pixels), and the second fills the glyphs on top of it.
            val bodySmall = MaterialTheme.typography.bodySmall
            // Outline drawn in the background colour under the filled text
            Text(
                text = text,
                style = bodySmall.copy(
                    drawStyle = Stroke(
                        width = LocalDensity.current.density,
                        miter = 10f,
                        join = StrokeJoin.Round
                    )
                ),
                color = MaterialTheme.colorScheme.background
            )
            Text(
                text = text,
                style = bodySmall,
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
