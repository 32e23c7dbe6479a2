/*
 * Backs one alarm event item on screen and keeps everything it shows in a single EventItemState,
 * replaced through copy on each change. init fills the text fields from the event, then, depending
 * on the appearance, loads a frame from the archive, checks who is reviewing the alert, builds the
 * action buttons, and may start a short video export. Work runs in viewModelScope flows, mostly
 * off the main thread, and each flow writes its result back into the state. UI calls arrive
 * through onAction and downloadVideoshot. Both read the event, so init must run first.
 */
package com.pelrafen.an4.ui.event

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.intellect.IntellectClient
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.AxxonNextEventType
import com.pelrafen.an3.model.axxonnext.alerts.AlertState
import com.pelrafen.an3.model.axxonnext.alerts.Severity
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an3.utils.cache.VideoCache
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.media_export.MediaExport
import com.pelrafen.an4.utils.media_export.MediaExporter
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.ImageLoader
import com.pelrafen.an4.utils.players.Player
import com.fendetor.appyx.components.backstack.operation.push
import java.io.File
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.BeginAlertReviewJob
import unnamed.EventArchiveLoader
import unnamed.EventStateUpdater
import unnamed.CompleteAlertAction
import unnamed.EventItemCancelAlert
import unnamed.EventItemWatermarkUpdater

/**
 * Clients come from ClientProvider, either the last one or the one for the event's server. Helper
 * classes handed this model read and update its state and members.
 */
class EventItemModel @Inject constructor(
    internal val cloudClient: IAxxonCloudClient,
    private val clientProvider: ClientProvider,
    internal val imageLoader: ImageLoader,
    private val contentResolver: ContentResolver,
    private val videoCache: VideoCache,
    private val prefs: Prefs,
    private val features: Features,
    val analytics: Analytics,
) : ViewModelBase<EventItemState>() {

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var event: AlarmEvent

    /**
     * Holds the exporter created by the last loadVideoshot, so downloadVideoshot can cancel a
     * running export. It stays null until the first export begins.
     */
    private var mediaExporter: MediaExporter? = null

    /**
     * When true, the Live and Archive buttons are left out and the automatic video load is
     * skipped.
     */
    private var underCamera: Boolean = false
    /**
     * Both jobs start as empty Jobs, so uninit can cancel them before anything has been launched.
     * Each launch replaces the stored reference, so uninit cancels only the job stored most
     * recently.
     */
    private var alertReviewJob: Job = Job()
    private var eventsJob: Job = Job()

    /**
     * Starts from the saved preference, and the setter reloads the frame only when the value
     * really changes.
     */
    var cropImage: Boolean = prefs.cropEventImages
        set(value) {
            if (field != value) {
                field = value
                // Before init has set the event, reading it throws and the exception is swallowed.
                // An early assignment therefore only stores the flag.
                try {
                    getVideoSourceId(event)
                } catch (e: Exception) {
                }
            }
        }

    /**
     * Turns MediaExporter callbacks into the videoDownloading state. Each callback posts its
     * update on the main thread through viewModelScope.
     */
    private val mediaExportListener = object : MediaExport.Listener {
        override fun onPreparing(percent: Int) {

        }

        // The percent is scaled to a fraction, so 45 becomes Progress(0.45f).
        override fun onDownloading(percent: Int, bytesRead: Long, contentLength: Long) {
            viewModelScope.launch(Dispatchers.Main) {
                _state.value =
                    state.value?.copy(videoDownloading = Loading.Progress(percent / 100f))
            }
        }

        // The download indicator restarts at zero when an export begins.
        override fun onStarted() {
            Timber.i("onStarted")
            viewModelScope.launch(Dispatchers.Main) {
                _state.value = state.value?.copy(
                    videoDownloading = Loading.Progress(0f)
                )
            }
        }

        override fun onSuccess(uri: Uri) {
            Timber.i("onSuccess: $uri")
            viewModelScope.launch(Dispatchers.Main) {
                // The saved file's uri is the Success message, which the player and share read.
                _state.value =
                    state.value?.copy(videoDownloading = Loading.Success(uri.toString()))
            }
        }

        // Only the reason is logged. The Error state lets downloadVideoshot start the export
        // again.
        override fun onFailed(reason: MediaExport.ErrorReason, message: String) {
            Timber.i("onFailed: $reason")
            viewModelScope.launch(Dispatchers.Main) {
                _state.value = state.value?.copy(videoDownloading = Loading.Error())
            }
        }

    }

    /**
     * Every later update goes through state.value?.copy, which would yield null without this
     * starting value.
     */
    init {
        _state.value = EventItemState()
    }

    /**
     * Formats the time with the device locale and resets both loading fields to Idle, so a reused
     * model does not show an earlier item's progress.
     */
    fun init(
        event: AlarmEvent,
        appearance: Appearance = Appearance.LIST,
        underCamera: Boolean = false
    ) {
        Timber.d("init event item with: $event")
        this.event = event
        this.underCamera = underCamera
        _state.value = state.value?.copy(
            type = event.typeName,
            source = event.entityName,
            time = DateFormat.getTimeInstance().format(Date(event.dateUtc)),
            dateNtime = DateFormat.getDateTimeInstance().format(Date(event.dateUtc)),
            detector = event.detector ?: "",
            durationSec = event.duration,
            description = event.description ?: "",
            alertState = event.alertState,
            loadingSnapshot = Loading.Idle,
            videoDownloading = Loading.Idle,
            unixTime = event.dateUtc
        )
        // LIST and TILE load the frame and the review status. TABLE shows only the text fields.
        // FEED also builds the buttons and may fetch the clip.
        when (appearance) {
            Appearance.LIST, Appearance.TILE -> {
                getVideoSourceId(event)
                checkAlertInProcessing()
            }
            Appearance.TABLE -> {
            }
            Appearance.FEED -> {
                // FEED takes the last client, not the event's server, to look up the camera for
                // the buttons.
                clientProvider.getLast()
                    .map { client ->
                        client to client.configuration().cameraById(event.entityId)
                    }
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        Timber.e("setupGotoButtons: $e")
                    }
                    // The watermark name (when the server forces it) and the buttons of the
                    // server's kind.
                    .onEach { EventItemWatermarkUpdater(this).update(it) }
                    .launchIn(viewModelScope)

                checkAlertInProcessing()

                getVideoSourceId(event)

                // The clip is fetched automatically only when the preference is on and the item is
                // not shown under its camera.
                if (prefs.autoLoadEventVideo && !underCamera) {
                    loadVideoshot(event)
                }
            }
        }
    }

    /**
     * A null camera leaves the current actions untouched. Otherwise the list is rebuilt in the
     * fixed order Live, Archive, GeoMap, Face, LPR. Live and Archive are added even when access is
     * denied, but with enabled set to false.
     */
    internal fun setupButtonsVisibilityForAxxonNext(camera: Camera?) {
        if (camera != null) {
            val hasLocation = camera.location?.validate() ?: false
            var faceBounds: RectF? = null
            // Any failure while reading the bounds leaves faceBounds null, and so does an event
            // with no bounds. Either way the Face button is hidden.
            try {
                faceBounds = event.bounds
                    .map { bounds -> RectF(bounds.left, bounds.top, bounds.right, bounds.bottom) }
                    .firstOrNull()
            } catch (e: Exception) {
            }
            // Face search needs a face region on a face event
            val showFace = faceBounds != null &&
                (AxxonNextEventType.faceAppeared.toString() == event.type ||
                    AxxonNextEventType.listed_face_detected.toString() == event.type)
            // Plate search needs a recognized plate on a plate event
            val showLpr = event.listedInfo?.plate != null &&
                (AxxonNextEventType.plateRecognized.toString() == event.type ||
                    AxxonNextEventType.listed_lpr_detected.toString() == event.type)

            val actions = ArrayList<Action>()
            if (!underCamera) {
                actions.add(Action.Live().apply { enabled = camera.access.canSeeLive() })
            }
            // Archive needs at least one archive on the camera.
            if (camera.archives.isNotEmpty() && !underCamera) {
                actions.add(Action.Archive().apply { enabled = camera.access.canSeeArchive() })
            }
            if (hasLocation) {
                actions.add(Action.GeoMap)
            }
            if (showFace) {
                actions.add(Action.Face)
            }
            if (showLpr) {
                actions.add(Action.LPR)
            }
            _state.value = state.value?.copy(actions = actions)
        }
    }

    /**
     * Matches the event to an object of one of four video-linked types by entity id or source id.
     * When none matches, the actions are left unchanged. The client must be an IntellectClient, or
     * the cast throws.
     */
    internal fun setupButtonsVisibilityForIntellect(client: Client?, camera: Camera?) {
        // Macro events never get an Archive button, even when a camera is found.
        val isMacro = event.entityId.startsWith("MACRO:")
        val intellectClient = client as IntellectClient
        val objects = intellectClient.objects
        // Event sources that can be linked to video
        val source = objects
            .filter {
                it.type == "CAM" || it.type == "GRAY" || it.type == "GRELE" || it.type == "ORION_PRO"
            }
            .firstOrNull { it.id == event.entityId || it.id == event.sourceId }
        if (source != null) {
            // A non-camera source borrows the first camera in its region. For example, a GRAY
            // source in region 3 with a CAM in region 3 gives hasArchive true, unless the event is
            // a macro.
            val cameraEntity = if (source.type != "CAM") {
                objects.firstOrNull { it.type == "CAM" && it.regionId == source.regionId }
            } else source
            val hasArchive = cameraEntity != null && !isMacro

            val actions = ArrayList<Action>()
            if (hasArchive && camera != null && !underCamera) {
                actions.add(Action.Archive())
            }
            val floorPlan = intellectClient.floorPlan()
            // Plans load in the background. When the result arrives, Plan is appended to whatever
            // actions the state holds at that time, not to the local list.
            if (camera != null && floorPlan != null) {
                floorPlan.plans()
                    .map { plans ->
                        planContainsCamera(plans, camera.id)
                    }
                    .flowOn(Dispatchers.IO)
                    .onEach { onPlan ->
                        if (onPlan) {
                            _state.value = state.value?.let {
                                it.copy(actions = it.actions.orEmpty() + Action.Plan)
                            }
                        }
                    }
                    .catch { e ->
                        Timber.e("plans: $e")
                    }
                    .launchIn(viewModelScope)
            }
            // Live stands in for Archive only when no archive is available.
            if (!hasArchive && !underCamera) {
                actions.add(Action.Live())
            }
            if (camera != null) {
                if (camera.location?.validate() == true) {
                    actions.add(Action.GeoMap)
                }
            }
            // This replaces the whole action list synchronously. A Plan entry that arrives later
            // is added on top of it.
            _state.value = state.value?.copy(actions = actions)
        }
    }

    /**
     * The check runs for any state other than none, including an event with no alert state at all.
     * It compares the reviewer with the current user name and marks alertOnReview when they match.
     */
    private fun checkAlertInProcessing() {
        val isNone = state.value?.alertState?.state == State.none
        if (!isNone) {
            CheckAlertInProcessingFlow(clientProvider.getLast())
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    Timber.e("checkAlertInProcessing: $e")
                }
                .onEach { userName ->
                    _state.value = state.value?.copy(
                        alertOnReview = state.value?.alertState?.reviewer == userName
                    )
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Drops the bitmap and cancels the stored review and event jobs. Flows started by init or
     * onAction keep running in viewModelScope.
     */
    fun uninit() {
        _state.value = state.value?.copy(image = null)
        alertReviewJob.cancel()
        eventsJob.cancel()
    }

    /**
     * flatMapConcat collects one client's event stream at a time. A client emitted later waits
     * until the previous stream ends.
     */
    fun subscribeEvents() {
        Timber.i("begin events stream")
        // The stored job lets uninit stop the stream.
        eventsJob = clientProvider.getLast()
            .flatMapConcat { client ->
                AlarmEventFlow(AlertEventFlow(client.events().eventsChannel().listen()), this)
            }
            .flowOn(Dispatchers.IO)
            .onEach { newEvent -> EventStateUpdater(this)(newEvent) }
            .catch { e ->
                Timber.e("subscribeEvents: an error occurred while subscription, e = $e")
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loads the frame of the camera's first archive at the event time. Errors in the camera
     * lookup are caught by the first catch, which sets the Error state itself.
     */
    private fun getVideoSourceId(event: AlarmEvent) {
        // The views show a loading frame until the image or an error arrives.
        _state.value = state.value?.copy(loadingSnapshot = Loading.Progress(0f))
        // Uses the event's own server, because archives belong to it.
        clientProvider.get(event.serverId)
            .map { client ->
                client to client.configuration().cameraById(event.entityId)
            }
            .catch { e ->
                Timber.e("getVideoSourceId errorHandler: $e")
                // This catch sits upstream of flowOn(Dispatchers.IO) and runs there, so the state
                // update is posted to the main thread.
                viewModelScope.launch(Dispatchers.Main) {
                    _state.value = state.value?.copy(loadingSnapshot = Loading.Error())
                }
            }
            .flatMapConcat { (_, camera) ->
                // A cropped frame is asked at full size, so its region keeps its detail.
                if (cropImage) EventArchiveLoader(this)(camera.archives.first()) as Flow<Bitmap?>
                else imageLoader.getArchive(event.serverId, camera.archives.first(), event.dateUtc)
            }
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            // The frame, the Share action and Loading.Success, which the image views draw.
            .onEach { image -> ShareActionLambda(this)(image) }
            .catch { e ->
                Timber.e("getVideoSourceId errorHandler2: $e")
                // This catch follows flowOn(Dispatchers.Main) and sets the state directly. It also
                // receives the failure from first() when the camera has no archives.
                _state.value = state.value?.copy(loadingSnapshot = Loading.Error())
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * Every action clears videoDownloading to Idle before it is handled, so a finished or failed
     * download indicator resets.
     */
    fun onAction(action: Action) {
        analytics.uiAction("Event", "action ${action.javaClass.simpleName}")
        _state.value = state.value?.copy(videoDownloading = Loading.Idle)
        when (action) {
            is Action.Archive, is Action.Live -> {
                // Live and Archive open the same camera screen at the event time and differ only
                // in the player state.
                val appState =
                    if (action is Action.Live) Player.State.Live else Player.State.Archive

                App.backstack?.push(
                    NavTarget.Camera(
                        cameraId = event.entityId,
                        targetState = appState,
                        targetTime = event.dateUtc,
                        serverId = event.serverId,
                    )
                )
            }
            is Action.Face, is Action.LPR -> {
                // The UI reads base64 together with searchAction to start the matching search.
                val onImage: (String) -> Unit = { base64 ->
                    _state.value = state.value?.copy(
                        base64 = base64,
                        searchAction = action
                    )
                }
                // The local copy keeps the flow on this event, even if init later assigns a
                // different one.
                val event = event
                // A frame that loads as null is ignored, so no search starts.
                clientProvider.get(event.serverId)
                    .map { client ->
                        client to client.configuration().cameraById(event.entityId)
                    }
                    .catch { e ->
                        Timber.e("getVideoSourceId errorHandler: $e")
                    }
                    .flatMapConcat { (_, camera) ->
                        imageLoader.getArchive(event.serverId, camera.archives.first(), event.dateUtc, desiredHeight = 0)
                    }
                    .flowOn(Dispatchers.IO)
                    .onEach { bitmap ->
                        if (bitmap != null) onImage(BitmapUtils.bitmapToBase64String(bitmap))
                    }
                    .catch { e ->
                        Timber.e("onAction: $e")
                    }
                    .launchIn(viewModelScope)
            }
            is Action.Plan -> App.backstack?.push(
                NavTarget.Plan(
                    event.entityId
                )
            )
            is Action.GeoMap -> App.backstack?.push(
                NavTarget.Map(
                    event.entityId
                )
            )
            is Action.BeginAlert -> {
                // The three alert actions delegate to the public methods below, which keep their
                // jobs in alertReviewJob.
                beginAlertReview()
            }
            is Action.CancelAlert -> {
                cancelAlertReview()
            }
            is Action.CompleteAlert -> {
                completeAlert(action.severity, action.message)
            }
            is Action.Click, is Action.Share -> {
            }
        }
    }

    /**
     * Shows the review spinner until BeginAlertReviewJob handles the result. An error only clears
     * the spinner.
     */
    fun beginAlertReview() {
        Timber.i("begin alert review")
        _state.value = state.value?.copy(isLoadingReview = true)
        // Reads sourceId and alertId from the event, so init must have run.
        alertReviewJob = GetAlertsApiFlow(clientProvider.getLast())
            .map { alerts -> alerts.beginAlert(event.sourceId, event.alertId) }
            .flowOn(Dispatchers.IO)
            .catch { err ->
                Timber.e("beginAlertReview: $err")
                _state.value = state.value?.copy(isLoadingReview = false)
            }
            .onEach(BeginAlertReviewJob(this))
            .launchIn(viewModelScope)
    }

    /**
     * Unlike begin and complete, cancelling does not set isLoadingReview. The result goes to
     * EventItemCancelAlert.
     */
    fun cancelAlertReview() {
        Timber.i("cancel alert review..")
        alertReviewJob = CancelAlertReviewFlow(GetAlertsApiFlow(clientProvider.getLast()), this)
            .flowOn(Dispatchers.IO)
            .catch { err ->
                Timber.e("cancelAlert: $err")
            }
            .onEach { result -> EventItemCancelAlert(result, this) }
            .launchIn(viewModelScope)
    }

    /**
     * Passes the chosen severity and message to CompleteAlertFlow, and clears the spinner only
     * when an error occurs.
     */
    fun completeAlert(severity: Severity, message: String = "") {
        _state.value = state.value?.copy(isLoadingReview = true)
        alertReviewJob = CompleteAlertFlow(GetAlertsApiFlow(clientProvider.getLast()), this, message, severity)
            .flowOn(Dispatchers.IO)
            .catch { err ->
                Timber.e("complyAlert: $err")
                _state.value = state.value?.copy(isLoadingReview = false)
            }
            .onEach(CompleteAlertAction(this))
            .launchIn(viewModelScope)
    }

    /**
     * Acts as a toggle. Idle or Error starts an export, Progress cancels it and returns to Idle,
     * and Success or a missing state does nothing.
     */
    fun downloadVideoshot() {
        analytics.uiAction("Event", "downloadVideoshot")
        when (state.value?.videoDownloading) {
            is Loading.Idle, is Loading.Error -> {
                loadVideoshot(event)
            }
            is Loading.Progress -> {
                mediaExporter?.cancel()
                _state.value = state.value?.copy(
                    videoDownloading = Loading.Idle
                )
            }
            else -> {
            }
        }
    }

    /**
     * Replaces only the alert state. alertOnReview is not recomputed here.
     */
    fun updateAlertState(alertState: AlertState) {
        _state.value = state.value?.copy(alertState = alertState)
    }

    /**
     * An event with a 5 second duration at time T exports the span from T to T plus 5000 ms.
     */
    fun loadVideoshot(event: AlarmEvent) {
        // Events without a duration get two seconds around their time
        val videoTimeSpan = if (event.duration > 0) {
            TimeInterval(
                event.dateUtc,
                event.dateUtc + (event.duration * 1000)
            )
        } else TimeInterval(event.dateUtc - 2000, event.dateUtc + 2000)
        // The key combines the entity id with the event time, so the same event reuses its cached
        // file.
        val cached = videoCache.makeKey(
            event.entityId,
            AxxonNextDateTime(event.dateUtc).toLocalDateTimeString()
        )
        if (videoCache.contains(cached)) {
            // The not-null assertion relies on the contains check just above.
            val uri = videoCache.get(cached)!!
            viewModelScope.launch(Dispatchers.Main) {
                _state.value = state.value?.copy(videoDownloading = Loading.Success(uri.toString()))
            }
        } else {
            // The exporter writes into this file under the cache root, named by the key, so the
            // next call finds it in the cache.
            val fileForCache = File(videoCache.root, cached)
            // Uses the last client, not the event's server, to look up the camera and build the
            // exporter.
            clientProvider.getLast()
                .map { client ->
                    client.configuration().cameraById(event.entityId) to
                        MediaExporter(contentResolver, client, mediaExportListener, event.entityId, fileForCache)
                }
                .flowOn(Dispatchers.IO)
                .catch { err ->
                    Timber.e("exportVideoshot error flow: $err")
                }
                .onEach { (camera, exporter) ->
                    mediaExporter = exporter
                    exporter.start(
                        MediaExport.Type.VIDEO, MediaExport.FileFormat.mp4, videoTimeSpan.begin,
                        videoTimeSpan.end, camera.archives.firstOrNull()?.id ?: "", exportToCache = true
                    )
                }
                .launchIn(viewModelScope)
        }
    }

}
