/*
 * Runs one camera screen: it resolves the server client and camera, picks a player by play method
 * and stream type, switches between live and archive playback, and keeps timeline, settings, edit
 * and alert states in LiveData next to the base view state. start() must come first, because it
 * fills client and camera on an IO coroutine and sets active, which most actions check. Timeline
 * gestures arrive through timelineInteraction and player callbacks through videoViewListener; both
 * move position and call loadArchive, which fetches archive intervals around the visible window
 * and merges them into loadedArchives. Snapshot previews, export ranges and lifecycle stop and
 * start share the same mutable fields.
 */
package com.pelrafen.an4.ui.camera

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.Statistic
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.alerts.AlertsState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.Connectivity
import com.pelrafen.an4.utils.players.EmptyPlayer
import com.pelrafen.an4.utils.players.PlaybackManager
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.players.PlayerBase
import com.pelrafen.an4.utils.players.PlayerMJPEG
import com.pelrafen.an4.utils.players.PlayerVLC
import com.pelrafen.an4.utils.players.PlayerWS
import com.pelrafen.an4.utils.tickerFlow
import com.pelrafen.an4.utils.video.VideoView
import com.pelrafen.an4.utils.video.exo.BufferDataSource
import com.pelrafen.an4.utils.video.vlc.RotationAngle
import com.fendetor.appyx.components.backstack.operation.replace
import com.fendetor.appyx.components.backstack.operation.pop
import com.fendetor.appyx.components.backstack.operation.push
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.SortedSet
import java.util.TimeZone
import java.util.concurrent.ConcurrentSkipListSet
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.event.planContainsCamera
import unnamed.AlertsCollector
import unnamed.CameraMjpegListener
import unnamed.CameraPlaybackListener
import unnamed.CameraPlayerListener2
import unnamed.CameraFeaturesUpdater
import unnamed.updatePlanFeature
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Extends ViewModelBase, whose _state and state hold the CameraViewState; every update here copies
 * the current value, so a null value turns the update into a no-op.
 */
class CameraModel @Inject constructor(
    val cloudClient: IAxxonCloudClient,
    val clientProvider: ClientProvider,
    val prefs: Prefs,
    val bitmapCache: BitmapCache,
    val features: Features,
    connectivity: Connectivity,
    val playbackManager: PlaybackManager,
    val analytics: Analytics,
) : ViewModelBase<CameraViewState>() {

    /**
     * Archive position in UTC millis: archive playback starts here, stills are taken here, and
     * steps and exports fall back to it; onSetTime and setTimeByPlayer keep it at or before the
     * current time.
     */
    var position = 0L

    /**
     * Set by start(); in multicam mode createPlayer hands stream statistics to the player, MJPEG
     * sound is not wanted, and setTimeByPlayer skips archive reloads.
     */
    var multicam = false

    /**
     * True from a batch request in loadSnapshots until handleBitmapVideoFrame receives a frame;
     * refreshSnapshots does nothing meanwhile.
     */
    var batchInProgress = false

    /**
     * Null until the IO coroutine in start() resolves it; actions that need client or camera
     * return early while either is null.
     */
    var client: Client? = null

    var camera: Camera? = null

    /**
     * Separate LiveData for edit mode, timeline, stream settings and alerts; init gives each a
     * default value so that the copy() updates elsewhere have something to copy.
     */
    val stateEdit = MutableLiveData<CameraEditState>()

    val stateTimeline = MutableLiveData<TimelineState>()

    val stateSettings = MutableLiveData<CameraSettingsState2>()

    val stateAlerts = MutableLiveData<AlertsState>()

    /**
     * Set true in start() once client and camera are known, and false by cancel() and
     * onLifecycleDestroy(); setPlayMethodOneTime, setTargetState, the archive poll and the events
     * stream all check it.
     */
    var active = false

    /**
     * Guards loadArchive against overlapping interval requests; loadIntervals sets it before a
     * request and clears it on success or once the retries have failed.
     */
    var loadingArchive = false

    /**
     * The state to restore: start() stores the target state, onLifecycleStop and editMode save the
     * player's state, and onLifecycleStart or leaving edit mode resumes playback when it says
     * playing.
     */
    var playerState: Player.State = Player.State.Stopped

    /**
     * stepMillis is the 10,000 ms jump of stepForward and stepBackward; maxIntervalMillis caps an
     * export range at 3,600,000 ms.
     */
    val stepMillis = 10_000L
    val maxIntervalMillis = 3_600_000L
    val unitMillis = 1000 //conversion to millis for integer seconds

    /**
     * Starts as EmptyPlayer; onLiveStreamChosen, startArchiveStream and setPlayMethodOneTime
     * replace it with one from createPlayer and destroy the instance it replaces.
     */
    var player: Player = EmptyPlayer

    /**
     * -1 passed to start() means the server saved in prefs; cameraId is the camera shown and the
     * key used for neighbors and the bitmap cache.
     */
    var serverId = -1L
    var cameraId = ""

    var pendingList: List<String> = listOf()

    /**
     * Each job is cancelled before its replacement is launched, so a new interval load, archive
     * poll or interval navigation supersedes the one still in flight.
     */
    var intervalsJob: Job = Job()
    var archiveUpdateJob: Job = Job()
    var intervalNavJob: Job = Job()

    /**
     * Archive intervals merged so far and shown on the timeline; a load at a new place clears the
     * list, loads to either side merge into it.
     */
    var loadedArchives = mutableListOf<TimeInterval>()

    /**
     * The span whose intervals are already in loadedArchives; loadArchive compares it with
     * visibleInterval to decide what to fetch next.
     */
    var loadedInterval = TimeInterval.empty()

    /**
     * Archive depth of the current archive stream, cut at now; set in startArchiveStream and used
     * to bound loads to the right and the export range.
     */
    val fullInterval = TimeInterval.empty()

    /**
     * The timeline's visible window, one mutable object edited in place; start() centres it on the
     * target time.
     */
    val visibleInterval = TimeInterval.empty()

    /**
     * Empty outside export mode; editMode and the setExportInterval methods edit it in place, and
     * startExport asks for a video only when it is not empty.
     */
    val exportInterval = TimeInterval.empty()

    /**
     * Resolution of interval requests; at Undefined loadIntervals refuses to load, and start()
     * sets Minute.
     */
    var thresholdLevel = ThresholdLevel.Undefined

    val playingSpeed = PlayingSpeed()

    /**
     * Drag positions for previews; a buffer of one lets tryEmit from the gesture succeed without
     * suspending, and the collector started in start() turns them into player snapshots.
     */
    val seekFlow = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    var storageId = ""

    var neighbors = listOf<String>()

    /**
     * Preview frames ordered by BitmapVideoFrame's own ordering; a concurrent set, so frames can
     * be added while other code iterates it.
     */
    val snapshotFrames = ConcurrentSkipListSet<BitmapVideoFrame>()

    /**
     * Time span covered by snapshotFrames; refreshSnapshots compares it with visibleInterval to
     * decide which frames to request.
     */
    val snapshotInterval = TimeInterval.empty()

    val blankBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) //to cut off NPE

    /**
     * Delayed restart scheduled by onPlaybackError; stopPlayback and a mode switch cancel it.
     */
    var retryJob: Job = Job()

    val maxErrors = 10

    /**
     * Retries left before playback gives up; refilled to maxErrors on playback start and on a mode
     * switch.
     */
    var errorCount = maxErrors

    /**
     * False while the ruler is being dragged; setTimeByPlayer then leaves the timeline time alone
     * so the player does not pull the ruler back under the finger.
     */
    var timeFinal = true

    /**
     * Default locale date-time format, used for the time shown with a preview frame while
     * dragging.
     */
    val dateFormat = DateFormat.getDateTimeInstance()

    init {
        _state.value = CameraViewState()
        stateEdit.value = CameraEditState()
        stateTimeline.value = TimelineState()
        stateSettings.value = CameraSettingsState2()
        stateAlerts.value = AlertsState()

        // drop(1) discards the first value the flow delivers, so only later connectivity values
        // restart playback; a player that was not playing is left alone.
        connectivity.flow
            .drop(1)
            .onEach {
                //restart video after the network has changed
                if (isPlaying2()) {
                    stopPlayback()
                    startPlayback()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Statistic of the stream the current player was built for; setPlayMethodOneTime reuses it to
     * build a replacement player.
     */
    var statistic = Statistic()
        private set

    /**
     * Callbacks from the video view: they update timeline and view state, feed the player's time
     * into position and retry failed playback with growing delays.
     */
    val videoViewListener: VideoView.Listener = object : VideoView.Listener {

        // Read once when the listener is created, so later changes of the pref do not affect
        // onInfo.
        val showFps = prefs.showFps

        override fun onPlaybackStart() {
            stateTimeline.value = stateTimeline.value?.copy(
                isPlaying = true,
                playerProgress = Loading.Idle
            )
            player.onVideoStart()
            // A successful start refills the retry budget, so earlier failures do not count
            // against later ones.
            errorCount = maxErrors
        }

        override fun onPlaybackStop() {
            stateTimeline.value = stateTimeline.value?.copy(
                isPlaying = false,
                playerProgress = Loading.Idle
            )
            // An empty Info clears the overlay once playback stops.
            _state.value = state.value?.copy(info = PlayerBase.Info())
        }

        override fun onVideoFrame(image: Bitmap) {
            // The frame is rotated by the current angle on Main before it becomes the Snapshot
            // video state; when rotate returns null the previous image stays.
            viewModelScope.launch(Dispatchers.Main) {
                stateTimeline.value = stateTimeline.value?.copy(playerProgress = Loading.Idle)
                val newImage = BitmapUtils.rotate(image, state.value?.rotationAngle?.value ?: 0)
                if (newImage != null)
                    _state.value = state.value?.copy(
                        video = VideoState.Snapshot(newImage),
                    )
            }
        }

        override fun onHasSound(hasVideoSound: Boolean) {
            this@CameraModel.onHasSoundInternal(hasVideoSound)
        }

        override fun onInfo(info: PlayerBase.Info) {
            viewModelScope.launch(Dispatchers.Main) {
                // Info reaches the screen only when the showFps pref was on at creation.
                if (showFps) {
                    _state.value = state.value?.copy(info = info)
                }
            }
        }

        override fun onPlayerProgress(progress: Float) {
            stateTimeline.value = stateTimeline.value?.copy(
                playerProgress = Loading.Progress(progress)
            )
        }

        override fun onPreparing() {
            stateTimeline.value = stateTimeline.value?.copy(
                playerProgress = Loading.Progress()
            )
        }

        override fun onTimeUpdatedByVlc(timeMillis: Long) {
            Timber.d("onTimeUpdatedByVlc: $timeMillis")
            // VLC's clock goes through the same position logic as the other players.
            setTimeByPlayer(timeMillis)
        }

        override fun onPlaybackError(code: Int) {
            Timber.e("playback error code=$code")
            stateTimeline.value = stateTimeline.value?.copy(
                isPlaying = false,
                playerProgress = Loading.Error(code.toString())
            )
            // The wait grows with the square of the attempt: errorCount starts at 10, so the first
            // error gives attempt 1 and a 1,000 ms wait, the second 4,000 ms, the ninth 81,000 ms;
            // the tenth leaves errorCount at 0, and playback stops and a still is fetched instead.
            errorCount--
            if (errorCount > 0) {
                val attempt = maxErrors - errorCount
                val timeout = 1000L * attempt * attempt
                // Cancelling first keeps a single pending retry when errors arrive faster than the
                // delay.
                retryJob.cancel()
                retryJob = viewModelScope.launch {
                    delay(timeout)
                    Timber.i("retry playback, attempt $attempt")
                    startPlayback()
                }
            } else {
                Timber.w("stop video after $maxErrors errors, camera ${camera?.id}")
                stopPlayback()
                refreshCurrentSnapshot()
            }
        }
    }

    /**
     * Seconds between archive refresh ticks in setArchiveUpdatingEnabled.
     */
    val pollSeconds = 10L

    /**
     * Timeline gestures and toolbar actions; each one updates stateTimeline or the player, and
     * most also log an analytics action.
     */
    val timelineInteraction: TimelineInteraction = object : TimelineInteraction {

        // isFinal separates a finished gesture from a drag in progress: a final time seeks,
        // reloads intervals and fetches a still, while a non-final one stops playback and only
        // previews.
        override fun onSetTime(newTimeMillis: Long, isFinal: Boolean) {
            Timber.v(
                "setTimeByRuler, time=${Date(newTimeMillis)}, final=$isFinal"
            )
            timeFinal = isFinal
            if (isFinal) {
                //user has set the timeline finally
                position = newTimeMillis.coerceAtMost(nowUtcMillis())
                setTimelineTime(newTimeMillis)
                loadArchive()
                refreshCurrentSnapshot()
            } else {
                //current bitmap preview if present
                if (isPlaying2()) stopPlayback()
                if (state.value?.downloadPreviews == true) {
                    // Nearest held preview by absolute distance: with frames at 0 and 16,000 ms, a
                    // drag to 20,000 ms picks the 16,000 ms frame.
                    val nearestFrame = snapshotFrames.minByOrNull { abs(it.dateUtc - newTimeMillis) }
                    if (nearestFrame != null) {
                        val date = dateFormat.format(Date(nearestFrame.dateUtc))
                        _state.value = state.value?.copy(
                            info = PlayerBase.Info(
                                method = "snapshot",
                                size = "${nearestFrame.bitmap?.width}x${nearestFrame.bitmap?.height}",
                                time = date,
                            ),
                        )
                        // A frame whose bitmap is null is shown as blankBitmap.
                        showImage(nearestFrame.bitmap ?: blankBitmap)
                    }
                } else {
                    // Without previews the drag position goes to seekFlow, which is sampled and
                    // turned into a player snapshot.
                    seekFlow.tryEmit(newTimeMillis)
                }
            }
        }

        override fun onSpeedChange(deltaValue: Int) {
            // A speed the archive cannot play in that direction falls back to the default: a
            // negative one when canArchiveRewind is false, any positive one when canArchiveFast is
            // false.
            playingSpeed.delta(deltaValue)
            analytics.timelineAction("speed: $playingSpeed")
            if (playingSpeed.speed < 0 && stateTimeline.value?.canArchiveRewind == false) {
                playingSpeed.setDefault()
            } else if (playingSpeed.speed > 0 && stateTimeline.value?.canArchiveFast == false) {
                playingSpeed.setDefault()
            }
            stateTimeline.value = stateTimeline.value?.copy(
                speed = playingSpeed.getLabel(),
            )
            if (isPlaying2()) {
                // The player is stopped and started again on a coroutine so that playArchive picks
                // up the new speed.
                viewModelScope.launch {
                    //restart playback to apply the new speed
                    player.stop()
                    startPlayback()
                }
            }
        }

        override fun switchPlaybackModeTo(isArchive: Boolean) {
            val client = client ?: return
            val camera = camera ?: return
            analytics.timelineAction("switch to archive: ${!isArchive}")
            if (stateTimeline.value?.let { isArchive == it.isArchive } == true) {
                return // already switched
            }
            // Unknown hasLive or hasArchive counts as available; access rights are checked next,
            // and a denied or unavailable mode leaves everything as it was.
            val hasLive = stateTimeline.value?.hasLive != false
            val hasArchive = stateTimeline.value?.hasArchive != false
            if (isArchive && hasArchive || !isArchive && hasLive) {
                if (isArchive && camera.access.canNotSeeArchive() || !isArchive && camera.access.canNotSeeLive()) {
                    Timber.w("Camera ${camera.id}: isArchive=$isArchive video access denied")
                    return
                }
                stateTimeline.value = stateTimeline.value?.copy(
                    isArchive = isArchive,
                    playerProgress = Loading.Idle,
                    archiveLoading = Loading.Idle,
                )
                // A mode switch refills the retry budget and drops a pending retry of the old
                // mode.
                errorCount = maxErrors
                retryJob.cancel()
                if (!isArchive) {
                    Timber.d("switch to live")
                    // Live needs a player for the chosen live stream before playLive; archive goes
                    // through startArchiveStream with autoStart, which starts playback once the
                    // archive depth has arrived.
                    onLiveStreamChosen(client, camera, stateSettings.value?.currentLive)
                    player.playLive()
                } else {
                    Timber.d("switch to archive")
                    startArchiveStream(
                        client,
                        camera,
                        stateSettings.value?.currentArchive,
                        autoStart = true
                    )
                }
            } else {
                Timber.w("Camera ${camera.id}: isArchive=$isArchive video can not be played")
            }
        }

        override fun stepBackward() {
            // jumpTo does the stop, seek and restart; a step is stepMillis either way.
            jumpTo(position - stepMillis)
            analytics.timelineAction("stepBackward")
        }

        override fun stepForward() {
            jumpTo(position + stepMillis)
            analytics.timelineAction("stepForward")
        }

        override fun intervalPrev() {
            analytics.timelineAction("intervalPrev")
            // Asks for intervals at the next smaller level, over ten of its steps before position,
            // and seeks to the begin of the last interval ending before position; playback paused
            // for the request resumes afterwards, even when none is found. Nothing happens without
            // a current archive.
            stateSettings.value?.currentArchive?.archive?.let { archive ->
                val cameraId = StringUtils.trimHosts(archive.id)
                val storageId = archive.storageId
                Timber.i("feix load prev interval...")
                val playing = isPlaying2()
                if (playing) stopPlayback()
                // A smaller level of 60 seconds, for example, gives a search over 600 seconds.
                val smaller = thresholdLevel.smaller()
                val interval = TimeInterval(
                    position,
                    Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply {
                        timeInMillis = position
                        add(Calendar.SECOND, -smaller.seconds.toInt() * 10)
                    }.timeInMillis
                )
                intervalNavJob.cancel()
                intervalNavJob = clientProvider.get(serverId)
                    .map { currentClient -> currentClient.archive().intervals(cameraId, interval, unitMillis, smaller, storageId) }
                    .map { intervals -> intervals.intervals.lastOrNull { it.end < position } }
                    .onEach { prev ->
                        if (prev != null) setTimeByUser(prev.begin)
                        if (playing) startPlayback()
                    }
                    .catch { Timber.e(it) }
                    .launchIn(viewModelScope)
            }
        }

        override fun intervalNext() {
            analytics.timelineAction("intervalNext")
            // Like intervalPrev, but it seeks to the first interval beginning after position,
            // searched over ten steps of the smaller level ahead.
            stateSettings.value?.currentArchive?.archive?.let { archive ->
                val cameraId = StringUtils.trimHosts(archive.id)
                val storageId = archive.storageId
                val playing = isPlaying2()
                if (playing) stopPlayback()
                val smaller = thresholdLevel.smaller()
                val interval = TimeInterval(
                    position,
                    Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply {
                        timeInMillis = position
                        add(Calendar.SECOND, smaller.seconds.toInt() * 10)
                    }.timeInMillis
                )
                Timber.i("feix load next interval in $interval")
                intervalNavJob.cancel()
                intervalNavJob = clientProvider.get(serverId)
                    .map { currentClient -> currentClient.archive().intervals(cameraId, interval, unitMillis, smaller, storageId) }
                    .map { intervals -> intervals.intervals.firstOrNull { it.begin > position } }
                    .onEach { next ->
                        if (next != null) setTimeByUser(next.begin)
                        if (playing) startPlayback()
                    }
                    .catch { Timber.e(it) }
                    .launchIn(viewModelScope)
            }
        }

        override fun startPlayback() {
            this@CameraModel.startPlayback()
        }

        override fun stopPlayback() {
            // Unlike the model's own stopPlayback, this fetches a still even when nothing was
            // playing.
            this@CameraModel.stopPlayback()
            refreshCurrentSnapshot()
        }

        override fun exportVideo(enabled: Boolean) {
            analytics.timelineAction("enterExport")
            // null leaves edit mode; editMode does the work of entering and leaving.
            editMode(if (enabled) Feature.Export else null)
        }

        override fun startExport() {
            analytics.timelineAction("export media")
            // Arguments for the export screen, handed over through startExportBundle: a video of
            // exportInterval when one is set, otherwise one image at position. counter carries the
            // current time, so two identical requests still differ. Nothing is produced without a
            // current archive, and storageId must not be null.
            val args = Bundle()
            stateSettings.value?.currentArchive?.archive?.let { archive ->
                val cameraId = StringUtils.trimHosts(archive.id)
                val storageId = archive.storageId
                args.putString("cameraId", cameraId)
                args.putString("storage_id", StringUtils.withHosts(storageId!!))
                args.putLong("counter", Date().time)

                if (exportInterval.isNotEmpty()) {
                    args.putLong("begin", exportInterval.begin)
                    args.putLong("end", exportInterval.end)
                    args.putString("type", "VIDEO")
                    args.putString("format", "mp4")
                } else {
                    args.putLong("begin", position)
                    args.putString("type", "IMAGE")
                    args.putString("format", "jpg")
                }

                _state.value = state.value?.copy(
                    startExportBundle = args
                )
            }
        }

        override fun setExportIntervalStart(time: Long) {
            analytics.timelineAction("setExportIntervalStart")
            // -1 means the current position. Times are rounded down to a whole minute, so 125,000
            // ms becomes 120,000 ms; the end is then set from the new begin and the length, capped
            // at maxIntervalMillis.
            val safeTime = if (time != -1L) time else position
            exportInterval.setBegin(safeTime - safeTime % 60000)
            exportInterval.setEnd(exportInterval.begin + exportInterval.length.coerceAtMost(maxIntervalMillis))
            stateTimeline.value = stateTimeline.value?.copy(
                exportInterval = exportInterval.moved(1)
            )
            Timber.d("fei setExportIntervalStart: ${Date(time)}, exportInterval=$exportInterval")
        }

        override fun setExportIntervalEnd(time: Long) {
            analytics.timelineAction("setExportIntervalEnd")
            // Mirror of setExportIntervalStart: the end is rounded down to a whole minute and the
            // begin is placed before it, at most maxIntervalMillis earlier.
            val safeTime = if (time != -1L) time else position
            exportInterval.setEnd(safeTime - safeTime % 60000)
            exportInterval.setBegin(exportInterval.end - exportInterval.length.coerceAtMost(maxIntervalMillis))
            stateTimeline.value = stateTimeline.value?.copy(
                exportInterval = exportInterval.moved(1)
            )
            Timber.d("setExportIntervalEnd: ${Date(time)}, exportInterval=$exportInterval")
        }

        override fun onExportIntervalChanged(interval: TimeInterval) {
            // The dragged range is copied into the shared exportInterval object; the caller's
            // instance is not kept.
            exportInterval.set(interval)
            stateTimeline.value = stateTimeline.value?.copy(
                exportInterval = exportInterval.moved(1)
            )
        }

        override fun onVisibleLevelChanged(
            newLevel: ThresholdLevel,
        ) {
            Timber.i("onVisibleLevelChanged to %s", newLevel.name)
            // A level change starts both caches over: intervals reload through loadArchive and
            // previews are requested anew for the visible window.
            if (thresholdLevel == newLevel) return //ignore duplicated update
            loadedInterval = TimeInterval.empty() //eliminate "includes" condition
            thresholdLevel = newLevel
            loadArchive()
            snapshotInterval.clear()
            loadSnapshots(visibleInterval)
        }

        override fun onVisibleIntervalChanged(newInterval: TimeInterval) {
            // Each scroll or zoom checks whether intervals or previews beyond those already loaded
            // are needed.
            visibleInterval.set(newInterval)
            loadArchive()
            //constantly load frames for current threshold level
            refreshSnapshots()
        }

        override fun onCanZoom(zoomIn: Boolean, zoomOut: Boolean) {
            Timber.v("setCanZoom")
        }

        override fun toggleSubtitles() {
            analytics.timelineAction("subtitles")
            // Only DISABLED becomes ENABLED; any other value, HIDDEN included, becomes DISABLED.
            stateTimeline.value = stateTimeline.value?.copy(
                subtitles = if (stateTimeline.value?.subtitles == CameraFeatureState.DISABLED) CameraFeatureState.ENABLED
                else CameraFeatureState.DISABLED
            )
            Timber.d("toggleSubtitles to " + stateTimeline.value?.subtitles)
        }

        override fun toggleSpeaker() {
            analytics.timelineAction("speaker")
            // The pref is flipped first so the icon follows isSpeakerEnabled(), which also needs
            // speed 1; the player gets the new wish regardless of speed.
            val newEnabled = !prefs.isSpeakerEnabled
            prefs.isSpeakerEnabled = newEnabled
            stateTimeline.value = stateTimeline.value?.copy(
                speaker = if (isSpeakerEnabled()) CameraFeatureState.ENABLED
                else CameraFeatureState.DISABLED
            )
            player.setSpeakerDesired(newEnabled)
            player.setSpeakerEnabled(newEnabled)
        }
    }

    /**
     * Events stream subscription; replaced by subscribeEventsStream and cancelled when the screen
     * stops.
     */
    var eventsJob: Job = Job()

    private var alertsJob: Job = Job()

    /**
     * Asks the player itself; playerState only records the state to restore.
     */
    fun isPlaying2(): Boolean {
        return player.state.isPlaying()
    }

    fun observeAlerts(client: Client) {
        // Active alerts for cameraId feed AlertsCollector; when the client has no alerts API the
        // old job is still cancelled and nothing replaces it.
        alertsJob.cancel()
        client.alerts()?.run {
            this@CameraModel.alertsJob = getActiveAlerts(cameraId)
                .onEach(AlertsCollector(this@CameraModel, client))
                .catch { Timber.e(it) }
                .launchIn(viewModelScope)
        }
    }

    //load archive before and after video position if not cached before
    fun loadArchive() {
        if (loadingArchive) {
            Timber.v("load archive ignored: still loading")
            return
        }
        val visible = visibleInterval
        val scale = 2
        // Four cases, checked in order: a window not touching the loaded span replaces it; a
        // window covering it grows it on both sides; a window reaching left fetches only the gap
        // up to loadedInterval.begin; a window reaching right fetches from loadedInterval.end, but
        // only when it covers the whole archive depth and the loaded span stops short of its end.
        // Any other window fetches nothing.
        when {
            !loadedInterval.intersects(visible) -> {
                val extB = visible.extendedBegin(scale)
                val extE = visible.extendedEnd(scale)
                Timber.i("load archive at new place")
                loadIntervals(extB, extE, loadArch = true)
            }

            visible.includes(loadedInterval) -> {
                val extB = visible.extendedBegin(scale)
                val extE = visible.extendedEnd(scale)
                Timber.i("load archive both sides")
                loadIntervals(extB, extE, loadArch = false)
            }

            visible.begin < loadedInterval.begin -> {
                val extB = visible.extendedBegin(scale + 1)
                val extE = loadedInterval.begin
                Timber.i("load archive to left")
                loadIntervals(extB, extE, loadArch = false)
            }

            visible.end > loadedInterval.end && visible.includes(fullInterval) && loadedInterval.end < fullInterval.end -> {
                val extB = loadedInterval.end
                // The right edge is capped at now so that no future range is requested.
                val extE = visible.extendedEnd(scale + 1).coerceAtMost(nowUtcMillis())
                Timber.i("load archive to right")
                loadIntervals(extB, extE, loadArch = false)
            }
        }
    }

    fun cancel() {
        Timber.i("cancel")
        // Playback stops, playerState is reset to Live and the timeline returns to its defaults.
        active = false
        stopPlayback()
        playerState = Player.State.Live
        stateTimeline.value = TimelineState()
    }

    /**
     * The playing state carries over: a new live stream plays if the old one did and otherwise
     * shows a still; an archive stream gets the same flag as autoStart.
     */
    fun changeStream(streamItem: StreamItem) {
        val client = client ?: return
        val camera = camera ?: return
        viewModelScope.launch {
            val wasPlaying = isPlaying2()
            when (streamItem) {
                is StreamItem.Live -> {
                    onLiveStreamChosen(client, camera, streamItem)
                    if (wasPlaying) player.playLive() else refreshCurrentSnapshot()
                }

                is StreamItem.Archive -> startArchiveStream(client, camera, streamItem, wasPlaying)

                else -> Unit
            }
        }
    }

    fun loadIntervals(begin: Long, end: Long, loadArch: Boolean) {
        // Nothing is loaded at the Undefined level or without a current archive; the window is cut
        // at now and shown as the timeline's visible interval before the request goes out.
        if (thresholdLevel == ThresholdLevel.Undefined) {
            Timber.e("attempt to load intervals at Undefined level")
            return
        }
        val interval = TimeInterval(begin, end).cutTo(nowUtcMillis())
        stateTimeline.value = stateTimeline.value?.copy(
            visibleInterval = interval
        )
        val time = Date().time
        Timber.d("load intervals at ${thresholdLevel.name}, in $interval")
        stateSettings.value?.currentArchive?.archive?.let { archive ->
            val cameraId = StringUtils.trimHosts(archive.id)
            val storageId = archive.storageId
            intervalsJob.cancel()
            loadingArchive = true
            // Up to five retries on failure; success clears loadingArchive, and loadArch decides
            // whether the result replaces the loaded span and list or extends them.
            intervalsJob = clientProvider.get(serverId)
                .map { currentClient -> currentClient.archive() }
                .map { archiveApi -> archiveApi.intervals(cameraId, interval, unitMillis, thresholdLevel, storageId) }
                .retry(5)
                .onEach { intervals ->
                    loadingArchive = false
                    if (loadArch) {
                        // A fresh object, so later include() calls do not edit the request's
                        // interval.
                        loadedInterval = TimeInterval(interval.begin, interval.end)
                        loadedArchives.clear()
                    } else {
                        loadedInterval.include(interval.begin)
                        loadedInterval.include(interval.end)
                    }
                    // Touching intervals are joined here, so the timeline gets one bar per
                    // continuous recording.
                    loadedArchives = mergeIntervalsList(loadedArchives, intervals.intervals)
                    stateTimeline.value = stateTimeline.value?.copy(
                        intervals = loadedArchives.toList()
                    )
                    Timber.d("intervals loaded in ${Date().time - time} ms")
                }
                .catch {
                    loadingArchive = false
                    Timber.e(it)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Requests preview frames for targetInterval on a grid whose step grows with the visible
     * window: step = 2^round(log2(max(seconds/50, 1))) seconds. A 600 s window gives k = 12, log2
     * ≈ 3.58, rounded to 4, so 16,000 ms; a 60 s window gives 1,000 ms. Future grid points are
     * dropped, cached frames come from bitmapCache, and only points neither held nor cached go to
     * the player in one batch.
     */
    fun loadSnapshots(targetInterval: TimeInterval) {
        val client = client ?: return
        val camera = camera ?: return
        if (state.value?.downloadPreviews == true) {
            val sec = visibleInterval.length.div(1000).toDouble()
            val k = (sec / 50).coerceAtLeast(1.0)
            val step = 2.0.pow(log2(k).roundToLong().toDouble()).toLong() * 1000 //step of 2^n seconds in millis: 2, 4, 8,...
            with(targetInterval) {
                //cut ends to follow step
                val cutInterval = TimeInterval(begin - begin % step, end - end % step)
                val newDates = (cutInterval.begin..cutInterval.end).step(step)
                //remove future dates from request
                val supported = newDates.filter { it < nowUtcMillis() }
                val seconds = supported.map { it - it % 1000 }
                // Cache keys use whole seconds, matching the keys handleBitmapVideoFrame writes.
                val cachedFrames = seconds.filter {
                    bitmapCache.contains(bitmapCache.makeKey(serverId, cameraId, it))
                }
                val missingFrames = snapshotFrames.map { it.dateUtc }
                // Points already held in snapshotFrames or present in the cache are removed, so
                // only new times reach the player.
                val onlyNew = seconds.subtract(missingFrames.toSet()).subtract(cachedFrames.toSet())
                val existingFrames = cachedFrames.filter { date -> date !in snapshotFrames.map { it.dateUtc } }
                    .map {
                        BitmapVideoFrame(
                            dateUtc = it,
                            bitmap = bitmapCache.get(bitmapCache.makeKey(client.server.id, camera.id, it))
                        )
                    }
                snapshotFrames.addAll(existingFrames)
                // Widens snapshotInterval to the earliest and latest held frame; with no frames
                // include() receives the interval's own bounds.
                snapshotInterval.include(snapshotFrames.minOfOrNull { it.dateUtc } ?: snapshotInterval.begin)
                snapshotInterval.include(snapshotFrames.maxOfOrNull { it.dateUtc } ?: snapshotInterval.end)
                stateTimeline.value = stateTimeline.value?.copy(
                    snapshotMarks = snapshotFrames.map { it.dateUtc }
                )
                if (onlyNew.isNotEmpty()) {
                    val top = onlyNew.size
                    Timber.i("batch load images: target=$targetInterval, request=$top, skip cached=${cachedFrames.size}")
                    // Set before the request; refreshSnapshots stays idle until
                    // handleBitmapVideoFrame clears it.
                    batchInProgress = true
                    player.snapshots(onlyNew)
                }
            }
        }
    }

    /**
     * null leaves the current mode and a feature enters it. The export branch runs when export is
     * the mode being entered or left; any other feature only changes stateEdit.mode. Entering
     * saves the player's state so that leaving can resume playback.
     */
    fun editMode(feature: Feature?) {
        if (feature == null) {
            if (playerState.isPlaying() && !player.state.isPlaying()) {
                startPlayback()
            }
        } else {
            playerState = player.state
        }
        val mode = Feature.Export
        if (mode == stateEdit.value?.mode || feature == mode) {
            val enabled = feature != null //enabled if feature is not null, disabled otherwise
            Timber.i("Export: $enabled")
            with(stateTimeline) {
                with(exportInterval) {
                    if (enabled) { //enter export mode
                        stopPlayback()
                        refreshCurrentSnapshot()
                        val fullArchive = fullInterval
                        // Export needs at least 20,000 ms of archive, and position is kept 10,000
                        // ms from each end: with an archive of [0, 60,000] and position 5,000,
                        // position becomes 10,000, and createAt builds the 30,000 ms visible
                        // window and the 10,000 ms export range there. A shorter archive leaves
                        // exportInterval empty.
                        if (fullArchive.length >= 2 * 10000L) { //interval allows to move, we have enough room
                            position = position.coerceIn(fullArchive.begin + 10000L, fullArchive.end - 10000L)
                            visibleInterval.set(TimeInterval.createAt(position, 30000L))
                            set(TimeInterval.createAt(position, 10000L))
                            value = value?.copy(
                                visibleInterval = visibleInterval,
                                exportInterval = this@with,
                            )
                            analytics.timelineAction("export: ${length / 1000} sec")
                            analytics.uiAction("Camera", "export")
                        }
                        // else exportInterval keeps empty
                    } else { //exit
                        clear()
                        value = value?.copy(
                            exportInterval = TimeInterval.empty()
                        )
                        _state.value = state.value?.copy(
                            startExportBundle = null
                        )
                        analytics.uiAction("Camera", "export")
                    }
                }
            }
        }
        stateEdit.value = stateEdit.value?.copy(
            mode = feature
        )
        // startExportBundle is cleared on every mode change, so a pending export does not start
        // again.
        _state.value = state.value?.copy(
            startExportBundle = null
        )
    }

    /**
     * Runs only with previews on and no batch pending; a covered window needs nothing. Otherwise
     * the range depends on the overlap: loaded [0, 100 s] and visible [50 s, 150 s] request [101
     * s, 250 s] to the right. A window with no overlap drops held frames and starts over at the
     * visible window.
     */
    fun refreshSnapshots() {
        if (state.value?.downloadPreviews != true || batchInProgress) {
            return
        }
        val loadedInterval = snapshotInterval
        val visibleInterval = visibleInterval
        if (loadedInterval.includes(visibleInterval)) return //so all is loaded at this threshold level
        val interval = when {
            loadedInterval.intersects(visibleInterval) -> {
                //both sides
                if (visibleInterval.includes(loadedInterval)) {
                    Timber.i("load snapshots: both sides")
                    visibleInterval.scaled(2.0, visibleInterval.center)
                }
                //to right
                else if (visibleInterval.contains(loadedInterval.end)) {
                    Timber.i("load snapshots: to right")
                    TimeInterval(loadedInterval.end + 1000, visibleInterval.end + visibleInterval.length)
                }
                //to left
                else if (visibleInterval.contains(loadedInterval.begin)) {
                    Timber.i("load snapshots: to left")
                    // Loaded [100 s, 200 s] and visible [50 s, 150 s] request [0, 99 s].
                    TimeInterval(visibleInterval.begin - visibleInterval.length / 2, loadedInterval.begin - 1000)
                }
                //failed
                else return
            }
            //at new place
            else -> {
                Timber.i("load snapshots: at new place, imagedInterval=${snapshotInterval}")
                // Only held frames are dropped; cached bitmaps stay in bitmapCache and are picked
                // up again by loadSnapshots.
                snapshotFrames.clear()
                loadedInterval.clear()
                visibleInterval
            }
        }
        loadSnapshots(interval)
    }

    /**
     * Chooses by the saved play method and the stream's type: VLC for H.26x streams when canVlc
     * allows, the WS player for H.26x streams when the server check on that branch passes, MJPEG
     * otherwise. A current player of the chosen class is returned as it is, so callers compare
     * references to know whether to destroy the old one.
     */
    fun createPlayer(client: Client, camera: Camera, imageStatistic: Statistic): Player {
        val playMethod = client.server.run {
            Player.Method.playMethodByName(this, prefs.playMethodName)
        }
        val h26x = imageStatistic.getStreamTypeEnum().isH26x
        // canVlc is false only when all three hold: multicam, SDK at or below M, and the server
        // check on the line.
        val canVlc = multicam.not() || Build.VERSION.SDK_INT > Build.VERSION_CODES.M || !client.server.isIntellect()
        val create: Player
        if (playMethod.isVlc() && h26x && canVlc) {
            create = if (player is PlayerVLC) player else {
                // Statistics go to the new player only in multicam.
                val stats = if (multicam) imageStatistic else null
                PlayerVLC(
                    client,
                    camera,
                    bitmapCache,
                    playbackManager,
                    stats,
                    CameraPlayerListener2(this),
                    playMethod == Player.Method.RTSP
                )
            }
        } else if (playMethod.isWS() && h26x && client.server.isAxxonNext()) {
            create = if (player is PlayerWS) player else {
                val stats = if (multicam) imageStatistic else null
                PlayerWS(
                    client,
                    camera,
                    bitmapCache,
                    playbackManager,
                    stats,
                    CameraPlaybackListener(this),
                )
            }
        } else {
            create = if (player is PlayerMJPEG) player else {
                PlayerMJPEG(
                    client,
                    camera,
                    bitmapCache,
                    CameraMjpegListener(this)
                ).apply {
                    setTargetFps(prefs.fpsLimit)
                    setDesiredHeight(prefs.imageResolution)
                    // MJPEG sound is wanted only when the pref allows it, speed is 1 and the view
                    // is not multicam.
                    setSpeakerDesired(prefs.isSpeakerEnabled && playingSpeed.speed == 1
                            && multicam.not())
                }
            }
        }
        Timber.i("fei player created: ${create.javaClass.simpleName}. desired=${playMethod.name}, MP4=$h26x, canVlc=$canVlc")
        // Remembered so that setPlayMethodOneTime can rebuild a player for the same stream.
        statistic = imageStatistic
        return create
    }

    /**
     * Wraps around the neighbor list: -1 from the first camera goes to the last, and anything past
     * the end goes to 0, so +2 from the second-to-last also lands on 0. Nothing happens when
     * cameraId is not in the list. The next screen replaces this one and gets the ruler time and a
     * state derived from archive or live mode and playing.
     */
    fun goNeighborCamera(direction: Int) {
        val index = neighbors.indexOf(cameraId)
        if (index >= 0 && index <= neighbors.lastIndex) {
            var next = index + direction
            if (next < 0) {
                next = neighbors.lastIndex
            } else if (next > neighbors.lastIndex) {
                next = 0
            }
            val isArchive = stateTimeline.value?.isArchive == true
            val playing = isPlaying2()
            // Archive and playing gives Archive, archive and stopped gives Stopped, live and
            // playing gives Live, live and stopped gives Pause.
            val targetState = when {
                isArchive && playing -> Player.State.Archive
                isArchive && !playing -> Player.State.Stopped
                !isArchive && playing -> Player.State.Live
                !isArchive && !playing -> Player.State.Pause
                else -> Player.State.Stopped
            }
            val target = NavTarget.Camera(
                neighbors[next],
                targetTime = stateTimeline.value?.time ?: 0L,
                targetState = targetState,
                serverId = serverId
            )
            App.backstack?.replace(target)
        }
    }

    fun onDownloadPreviewsChanged(isEnabled: Boolean) {
        // Saved to prefs; turning previews off drops held frames and marks, turning them on
        // requests frames for the visible window.
        prefs.batchDownloadSnapshots = isEnabled
        _state.value =
            state.value?.copy(
                downloadPreviews = isEnabled
            )
        if (isEnabled) {
            refreshSnapshots()
        } else {
            //clear any loaded images
            stateTimeline.value = stateTimeline.value?.copy(snapshotMarks = emptyList())
            snapshotFrames.clear()
            snapshotInterval.clear()
        }
    }

    /**
     * A positive duration marks [timestamp, timestamp + duration·1000], so 1,000,000 with 5 s
     * gives [1,000,000, 1,006,000]; zero or less gets a range from createAt with 3,000 ms. Both
     * values must be present or nothing happens.
     */
    fun onEventClick(timestamp: Long?, durationSec: Long?) {
        if (timestamp != null && durationSec != null) {
            val range = if (durationSec > 0)
                TimeInterval.create(timestamp, durationSec * 1000 + timestamp)
            else
                TimeInterval.createAt(timestamp, 6000L / 2)
            stateTimeline.value = stateTimeline.value?.copy(eventInterval = range)
            val wasPlaying = isPlaying2()
            // The switch to archive comes first, so the seek and the restart use the archive
            // player.
            timelineInteraction.switchPlaybackModeTo(true)
            if (wasPlaying) stopPlayback()
            setTimeByUser(timestamp)
            if (wasPlaying) startPlayback() else refreshCurrentSnapshot()
        }
    }

    fun onLifecycleDestroy() {
        Timber.d("Lifecycle DESTROY $cameraId")
        // Stops and destroys the player and cancels retry and interval jobs; playerState returns
        // to Live and the timeline to its defaults.
        player.stop()
        player.destroy()
        retryJob.cancel()
        intervalsJob.cancel()
        playerState = Player.State.Live
        stateTimeline.value = TimelineState()
        active = false
    }

    fun onLifecycleStart() {
        Timber.d("Lifecycle START")
        // Resumes after onLifecycleStop: alerts and events are subscribed again, and playback
        // restarts if playerState says playing; before start() has set cameraId and client nothing
        // happens.
        if (cameraId.isNotEmpty()) {
            val client = client ?: return
            observeAlerts(client)
            subscribeEventsStream(client)
            if (playerState.isPlaying()) startPlayback()
            else refreshCurrentSnapshot()
        }
    }

    fun onLifecycleStop() {
        Timber.d("Lifecycle STOP $cameraId")
        // The player's state is saved before it stops so onLifecycleStart can resume; archive
        // polling and event updates stop as well.
        playerState = player.state
        this@CameraModel.player.stop()
        setArchiveUpdatingEnabled(false)
        eventsJob.cancel()
    }

    fun onResolutionChosen(size: Int) {
        Timber.i("onResolutionChosen: $size ")
        val isPlaying = isPlaying2()
        // After the new height is set the player plays again or fetches one still at that size.
        player.stop() //stop to apply changes
        player.setDesiredHeight(size)
        if (isPlaying) startPlayback()
        else player.snapshot()
        stateSettings.value = stateSettings.value?.copy(currentMjpegResolution = size)
    }

    fun onRotationAngleChanged(angle: RotationAngle) {
        _state.value = state.value?.copy(
            rotationAngle = angle
        )
        // The current still is rotated on IO and published on Main; when not playing, a fresh
        // still is requested as well.
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = (state.value?.video as? VideoState.Snapshot)?.bitmap
            val newBitmap = BitmapUtils.rotate(bitmap, angle.value)
            if (newBitmap != null) {
                withContext(Dispatchers.Main) {
                    _state.value = state.value?.copy(
                        video = VideoState.Snapshot(newBitmap),
                    )
                }
            }
        }
        if (!isPlaying2()) refreshCurrentSnapshot()
    }

    fun setPlayMethodAndSave(method: Player.Method, keyframes: Boolean?) {
        val methodName = method.name
        prefs.run {
            playMethodName = methodName
            // null leaves the saved keyframes pref unchanged.
            if (keyframes != null) {
                this.keyframes = keyframes
            }
        }
        setPlayMethodOneTime(method, keyframes)
    }

    fun setPlayMethodOneTime(method: Player.Method, keyframes: Boolean?) {
        // Applies a play method without saving it, and only once start() has made the model
        // active: the info overlay is reset, and the player is destroyed and rebuilt for the
        // stored statistic with keyframes from prefs.
        if (!active) return
        Timber.d("setPlayMethod: playMethod=${method.name}, keyframes=${keyframes}")
        _state.value = state.value?.copy(
            info = PlayerBase.Info(),
            playMethod = method,
            keyframes = keyframes,
        )
        val client = client ?: return
        val camera = camera ?: return
        val wasPlaying = isPlaying2()
        player.stop()
        player.destroy()
        player = createPlayer(client, camera, statistic).apply {
            // Inside apply, player still names the old instance until the assignment completes, so
            // its source ids and storage carry over.
            liveSourceId = player.liveSourceId
            archSourceId = player.archSourceId
            archStorageId = player.archStorageId
            this.keyframes = prefs.keyframes
        }
        if (wasPlaying) startPlayback() else {
            stopPlayback()
            refreshCurrentSnapshot()
        }
    }

    fun setTargetState(targetState: Player.State) {
        if (active && targetState != player.state) {
            Timber.d("setTargetState=$targetState")
            // Only Live and Pause are acted on, and only when the player's state differs.
            when (targetState) {
                Player.State.Live -> if (!isPlaying2()) startPlayback()
                Player.State.Pause -> stopPlayback()
                else -> Unit
            }
        }
    }

    fun setTimeByUser(targetTime: Long) {
        // Same path as a finished ruler gesture: position, ruler time, intervals and a still.
        timelineInteraction.onSetTime(targetTime, true)
    }

    @UnstableApi
    fun start(
        serverId: Long = -1L,
        cameraId: String,
        storageId: String = "",
        neighbors: List<String> = emptyList(),
        targetTime: Long = nowUtcMillis(),
        targetState: Player.State = Player.State.Live,
        keyframes: Boolean? = false,
        multicam: Boolean = false,
    ) {
        // Stores ids, neighbors and target state, centres the timeline on targetTime (now when it
        // is 0 or less) and starts the seek preview. Client and camera are then loaded on IO; once
        // they are, features and streams are set up, and alerts, events and the feature updater
        // start on Main.
        this.serverId = when (serverId == -1L) {
            true -> prefs.serverId
            else -> serverId
        }
        this.cameraId = cameraId
        this.multicam = multicam
        this.neighbors = neighbors
        playerState = targetState
        Timber.i("CameraModel CREATE ${hashCode()}")
        Timber.v("\tserverId=${this@CameraModel.serverId}")
        Timber.v("\tcameraId=$cameraId")
        Timber.v("\tstate=${targetState.name}")
        Timber.v("\ttime=$targetTime")
        Timber.v("\tstorageId=$storageId")
        Timber.v("\tkeyframes=$keyframes")
        Timber.v("\tmulticam=$multicam")
        Timber.v("\tneighbors=${this@CameraModel.neighbors.size}")

        playingSpeed.setDefault()

        // Half of the first visible window: five times the Minute level's seconds, in millis, on
        // each side of the target time.
        val halfRange = ThresholdLevel.Minute.seconds * 1000L * 5
        val safeTargetTime = if (targetTime > 0) targetTime else nowUtcMillis()
        visibleInterval.set(
            safeTargetTime - halfRange,
            safeTargetTime + halfRange
        )
        thresholdLevel = ThresholdLevel.Minute

        _state.value = state.value?.copy(
            name = cameraId,
            downloadPreviews = prefs.batchDownloadSnapshots,
            loading = Loading.Progress(),
            showGotoNeighbors = this@CameraModel.neighbors.size > 1,
            buffer = BufferDataSource.Bounds()
        )
        stateTimeline.value = stateTimeline.value?.copy(
            time = safeTargetTime,
            playerProgress = Loading.Idle,
            archiveLoading = Loading.Idle,
            visibleInterval = visibleInterval,
            speaker = CameraFeatureState.HIDDEN,
        )

        // Drag positions are sampled every 500 ms and repeats dropped, so the player gets at most
        // one preview request per half second.
        seekFlow
            .asSharedFlow()
            .sample(500)
            .distinctUntilChanged()
            .onEach {
                //preview of the dragged ruler position
                player.snapshot(it)
            }
            .launchIn(viewModelScope)

        viewModelScope.launch(Dispatchers.IO) {
            // first() takes a single client from the provider flow; the camera lookup also runs on
            // IO.
            val client = clientProvider.get(this@CameraModel.serverId).first()
            val camera = client.configuration().cameraById(cameraId)
            this@CameraModel.client = client
            this@CameraModel.camera = camera
            // active turns true before loadVideoStreams has created a player, so player can still
            // be EmptyPlayer for a moment.
            active = true
            loadFeatures(client, camera)
            loadVideoStreams(client, camera, targetTime, targetState, storageId)
            withContext(Dispatchers.Main) {
                // The methods the server can play, for the top bar's chooser, and the one the player takes;
                // the camera is loaded, so the screen's progress mark goes (as updateCameraName, out, has it).
                _state.value = state.value?.copy(
                    playMethod = Player.Method.playMethodByName(client.server, prefs.playMethodName),
                    playMethods = Player.Method.playMethods(client.server, multicam),
                    loading = Loading.Idle,
                )
                observeAlerts(client)
                subscribeEventsStream(client)
                CameraFeaturesUpdater(this@CameraModel, client.mediaExport() != null, client, camera)
            }
        }
    }

    fun startPlayback() {
        // No-op while playing. Archive mode plays from position at the current speed, live mode
        // plays live.
        if (isPlaying2()) return
        Timber.i("startPlayback camera=${camera?.name}, multicam=$multicam")
        analytics.timelineAction("startPlayback")
        stateTimeline.value = stateTimeline.value?.copy(
        )
        if (stateTimeline.value?.isArchive == true) {
            player.playArchive(position, playingSpeed.speed)
        } else {
            player.playLive()
        }
    }

    fun stopPlayback() {
        Timber.i("stopPlayback camera=${camera?.name}, multicam=$multicam")
        analytics.timelineAction("stopPlayback")
        // A pending retry is cancelled so a stopped player does not restart later; a still is
        // fetched only if something was playing.
        retryJob.cancel()
        val wasPlaying = isPlaying2()
        player.stop()
        if (wasPlaying) refreshCurrentSnapshot()
    }

    /**
     * Takes one frame of a batch: adds it to frames, widens snapshotInterval and caches the bitmap
     * under its time rounded down to the second (12,345,678 becomes 12,345,000), then on Main
     * updates the timeline marks and clears batchInProgress. bitmap must not be null.
     */
    fun handleBitmapVideoFrame(frames: SortedSet<BitmapVideoFrame>, frame: BitmapVideoFrame) {
        frames.add(frame)
        snapshotInterval.include(frame.dateUtc)
        val key = bitmapCache.makeKey(serverId, cameraId, frame.dateUtc - frame.dateUtc % 1000L)
        bitmapCache.put(key, frame.bitmap!!)
        Timber.v(
            "loaded snapshot in batch: t=${frame.dateUtc} ${Date(frame.dateUtc)}, h=${frame.bitmap?.height}, imagedInterval=${snapshotInterval.length}"
        )
        viewModelScope.launch(Dispatchers.Main) {
            stateTimeline.value = stateTimeline.value?.copy(
                snapshotMarks = frames.map { it.dateUtc }
            )
            batchInProgress = false
        }
    }

    fun loadFeatures(client: Client, camera: Camera) {
        // No archive means archive access is denied, or the server is of the kind compared and the
        // camera has no archives.
        val noArchive = camera.access.canNotSeeArchive()
                || client.server.kind == ServerKind.AxxonNext && camera.archives.isEmpty()
        val noLive = camera.access.canNotSeeLive()
        _state.value?.features?.put(Feature.CameraOff, !camera.active)
        _state.value?.features?.put(Feature.NoLive, noLive)
        _state.value?.features?.put(Feature.NoArchive, noArchive)
        // With neither live nor archive visible, only NoAccess is raised and the two separate
        // flags are cleared.
        if (noLive && noArchive) {
            _state.value?.features?.put(Feature.NoAccess, true)
            _state.value?.features?.put(Feature.NoLive, false)
            _state.value?.features?.put(Feature.NoArchive, false)
        } else {
            _state.value?.features?.put(Feature.NoAccess, false)
        }
        // For server kinds other than the one compared, archive availability depends on access
        // alone.
        val hasArchive = client.server.kind == ServerKind.AxxonNext && camera.archives.isNotEmpty()
        viewModelScope.launch(Dispatchers.Main) {
            stateTimeline.value = stateTimeline.value?.copy(
                hasLive = !camera.access.canNotSeeLive(),
                hasArchive = !camera.access.canNotSeeArchive()
                        && (hasArchive || client.server.kind != ServerKind.AxxonNext),
            )
        }
        // When a floor plan API exists, its plans decide the plan feature for this camera; errors
        // are only logged.
        if (client.floorPlan() != null) {
            client.floorPlan()!!.plans()
                .map { plans -> planContainsCamera(plans, camera.id) }
                .onEach { onPlan -> updatePlanFeature(onPlan) }
                .catch { Timber.e(it) }
                .launchIn(viewModelScope)
        }
    }

    fun loadVideoStreams(
        client: Client,
        camera: Camera,
        targetTime: Long,
        targetState: Player.State,
        storageId: String
    ) {
        // Builds live and archive stream items on IO, then on Main stores them and starts the
        // target mode. The archive matching storageId is preferred, otherwise the first. Archive
        // mode seeks and starts the archive stream with autoStart; other states choose the first
        // live stream, remember the archive, and play or show a still by targetState.
        viewModelScope.launch(Dispatchers.IO) {
            // The camera's valid streams are its live streams; each archive takes the statistic of
            // the stream of its id.
            val streams = client.configuration().streams(camera.id).filter { it.stat.validate() }
            val liveStreams = streams.map { StreamItem.Live(id = it.id, statistic = it.stat) }
            val archiveStreams = camera.archives.map { archive ->
                StreamItem.Archive(
                    archive = archive,
                    statistic = streams.find { it.id == StringUtils.trimHosts(archive.id) }?.stat ?: Statistic()
                )
            }
            withContext(Dispatchers.Main) {
                stateSettings.value = stateSettings.value?.copy(
                    liveStreams = liveStreams,
                    archiveStreams = archiveStreams,
                )
                val archive = archiveStreams.firstOrNull { it.archive.storageId == storageId }
                    ?: archiveStreams.firstOrNull()
                if (targetState == Player.State.Archive) {
                    // Seeking first sets position, so startArchiveStream's still and playback use
                    // targetTime.
                    setTimeByUser(targetTime)
                    startArchiveStream(client, camera, archive, autoStart = true)
                } else {
                    onLiveStreamChosen(client, camera, liveStreams.firstOrNull())
                    stateSettings.value = stateSettings.value?.copy(currentArchive = archive)
                    if (targetState.isPlaying()) startPlayback() else refreshCurrentSnapshot()
                }
            }
        }
    }

    /**
     * Sorts the loaded list by begin and appends incoming intervals in their given order; an
     * incoming interval starting within 1,000 ms of the last interval's end extends that one
     * instead. Loaded [0, 5,000] with incoming [5,500, 9,000] and [12,000, 13,000] gives [0,
     * 9,000], [12,000, 13,000]. An empty loaded list returns the incoming list as it is.
     */
    fun mergeIntervalsList(
        loaded: List<TimeInterval>,
        intervals: List<TimeInterval>
    ): MutableList<TimeInterval> {
        var result = loaded.toMutableList()
        if (result.isEmpty()) {
            result = intervals.toMutableList()
        } else {
            result.sortBy { it.begin }
            for (interval in intervals) {
                //join intervals that touch each other
                if (abs(interval.begin - result.last().end) < 1000L) {
                    // setEnd edits the TimeInterval object itself, which the passed list also
                    // holds, because toMutableList copies only the list.
                    result.last().setEnd(interval.end)
                    continue
                }
                result.add(interval)
            }
        }
        return result
    }

    fun readableTime(time: Long): String {
        // Local time of day with seconds; in this class it only appears in log lines.
        return AxxonNextDateTime(time).toLocalTimeWithSecString()
    }

    fun refreshCurrentSnapshot() {
        // Archive mode asks for the frame at position, live mode for the current frame.
        if (stateTimeline.value?.isArchive == true) {
            player.snapshot(position)
        } else {
            player.snapshot()
        }
    }

    fun setTimelineTime(newTime: Long) {
        stateTimeline.value = stateTimeline.value?.copy(
            time = newTime //constantly keep the ruler position updated
        )
    }

    /**
     * During archive playback position moves only in the playing direction: at position 50,000
     * playing forward, a report of 49,000 keeps 50,000 and one of 51,000 takes it. The result is
     * capped at now, the ruler follows only outside a drag, and intervals reload except in
     * multicam.
     */
    fun setTimeByPlayer(playerTimeMillis: Long) {
        if (stateTimeline.value?.isArchive == true) {
            //archive playback
            position = if (playingSpeed.isForward) playerTimeMillis.coerceAtLeast(position) else playerTimeMillis.coerceAtMost(position)
            position = position.coerceAtMost(nowUtcMillis())
            if (timeFinal) {
                setTimelineTime(position)
            }
            if (!multicam) {
                loadArchive()
            }
        }
        //show "No video" layout in multicam while snapshot-mode
        if (stateTimeline.value?.isPlaying == false) {
            _state.value = state.value?.copy(
            )
        }
    }

    fun showImage(bitmap: Bitmap?) {
        // Dewarp mode gets the bitmap unrotated; otherwise it is rotated by the current angle
        // first. _state must already hold a value, which init makes sure of.
        if (stateEdit.value?.isDewarp == true) {
            if (bitmap != null) viewModelScope.launch(Dispatchers.Main) {
                _state.value = state.value?.copy(
                    dewarpImage = bitmap,
                )
            }
        } else {
            val newImage = BitmapUtils.rotate(bitmap, _state.value!!.rotationAngle.value)
            if (newImage != null) viewModelScope.launch(Dispatchers.Main) {
                _state.value = state.value?.copy(
                    video = VideoState.Snapshot(newImage),
                )
            }
        }
    }

    /**
     * Stops, seeks and, if it was playing, starts again 300 ms later on a coroutine after stopping
     * the player once more; otherwise only a still at the new time is fetched.
     */
    fun jumpTo(time: Long) {
        val wasPlaying = isPlaying2()
        if (wasPlaying) stopPlayback()
        setTimeByUser(time)
        if (wasPlaying) {
            viewModelScope.launch {
                player.stop()
                delay(300)
                startPlayback()
            }
        } else refreshCurrentSnapshot()
    }

    fun onHasSoundInternal(hasVideoSound: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // HIDDEN when the stream has no sound; otherwise ENABLED or DISABLED according to
            // isSpeakerEnabled().
            stateTimeline.value = stateTimeline.value?.copy(
                speaker = if (!hasVideoSound) CameraFeatureState.HIDDEN
                else if (isSpeakerEnabled()) CameraFeatureState.ENABLED
                else CameraFeatureState.DISABLED
            )
        }
    }

    fun onLiveStreamChosen(client: Client, camera: Camera, it: StreamItem.Live?) {
        // A null stream changes nothing. The stream is stored, a player for its statistic is
        // created or reused, the old one is destroyed only when replaced, and archive polling
        // stops.
        it ?: return
        stateSettings.value = stateSettings.value?.copy(
            currentLive = it
        )
        val id = it.id
        Timber.i("onLiveStreamChosen: $id")
        val localPlayer = createPlayer(client, camera, it.statistic)
        if (player != localPlayer) {
            player.destroy()
            player = localPlayer
        }
        player.liveSourceId = id
        setArchiveUpdatingEnabled(false)
    }

    fun isSpeakerEnabled(): Boolean {
        // Sound only at speed 1, even when the pref is on.
        return prefs.isSpeakerEnabled && playingSpeed.speed == 1
    }

    fun startArchiveStream(
        client: Client,
        camera: Camera,
        it: StreamItem.Archive?,
        autoStart: Boolean
    ) {
        // A null stream changes nothing. Otherwise the stream is stored, a matching player is set
        // up with the archive's source and storage, a still at position is shown, and the archive
        // depth is loaded; the share link is rebuilt as well.
        it ?: return
        val archiveSourceId = StringUtils.trimHosts(it.archive.id)
        val storageId = it.archive.storageId
        stateSettings.value = stateSettings.value?.copy(currentArchive = it)
        Timber.i("onArchiveStreamChosen: $storageId")
        //statistic of the archive stream to choose the player
        val fakeStream = object : Statistic() {
            override fun getStreamTypeEnum() = it.statistic.getStreamTypeEnum()
        }
        // The current player stops before a replacement is chosen, so the old stream ends first.
        player.stop()
        val localPlayer = createPlayer(client, camera, fakeStream)
        if (player != localPlayer) {
            player.destroy()
            player = localPlayer
        }
        player.archSourceId = archiveSourceId
        player.archStorageId = storageId
        player.snapshot(position)

        loadedArchives.clear()
        Timber.d("load archiveDepth..")
        // The depth is fetched on IO with up to five retries and cut at now; the timeline shows
        // loading until it arrives, or the error message once the retries fail. Only then do
        // intervals load and, with autoStart, playback begin.
        clientProvider.get(serverId)
            .map { currentClient -> currentClient.archive().depth(archiveSourceId, storageId) }
            .flowOn(Dispatchers.IO)
            .retry(5)
            .onStart {
                stateTimeline.value = stateTimeline.value?.copy(archiveLoading = Loading.Progress())
            }
            .map { depth -> depth.cutTo(nowUtcMillis()) }
            .onEach { depth ->
                Timber.d("archiveDepth of $archiveSourceId: ${readableTime(depth.begin)} - ${readableTime(depth.end)}")
                fullInterval.set(depth)
                stateTimeline.value = stateTimeline.value?.copy(archiveLoading = Loading.Idle)
                loadArchive()
                if (autoStart) startPlayback()
            }
            .catch { error ->
                Timber.w(error, "archiveDepth error for $archiveSourceId")
                stateTimeline.value = stateTimeline.value?.copy(
                    archiveLoading = Loading.Error(error.message.toString())
                )
            }
            .launchIn(viewModelScope)
        // Rewind is off only for the compared server kind played through VLC; fast play is off for
        // any server of that kind.
        stateTimeline.value = stateTimeline.value?.copy(
            isArchive = true,
            canArchiveRewind = client.server.kind != ServerKind.Intellect || player !is PlayerVLC,
            canArchiveFast = client.server.kind != ServerKind.Intellect,
        )
        // Preview snapshots need the server check on the line and a single-camera view.
        _state.value?.features?.put(Feature.Snapshots, client.server.isAxxonNext() && !multicam)

        val archiveStorageId: String = storageId!!
        var requestedTime = position
        // A position of 0 shares the current time instead.
        if (requestedTime == 0L) requestedTime = nowUtcMillis()

        // Share link: the server URL forced to http on port 80 with no fragment, with
        // archive/media, the source id and the server-format time as path and the storage as the
        // archive query; a server without a URL gives an empty string.
        val url = client.server.url
            ?.newBuilder()
            ?.scheme("http")
            ?.port(80)
            ?.fragment(null)
            ?.addEncodedPathSegments("archive/media")
            ?.addEncodedPathSegments(archiveSourceId)
            ?.addEncodedPathSegment(AxxonNextDateTime(requestedTime).toServerTimeString())
            ?.addEncodedQueryParameter("archive", StringUtils.withHosts(archiveStorageId))
            ?.build()
            ?.toString()
            ?: ""

        val replaced = url
            .replace("http://", "axxon://")
        _state.value = state.value?.copy(
            urlToShare = replaced,
        )
    }

    fun setArchiveUpdatingEnabled(enabled: Boolean) {
        // Cancels the current poll; when enabled, each pollSeconds tick runs loadArchive while the
        // model is active, in archive mode and not already loading.
        archiveUpdateJob.cancel()
        if (!enabled) return
        val duration = pollSeconds.toDuration(DurationUnit.SECONDS)

        archiveUpdateJob = tickerFlow(duration, duration)
            .filter { active }
            .filter { stateTimeline.value?.isArchive == true }
            .filter { !loadingArchive }
            .onEach { loadArchive() }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    fun subscribeEventsStream(client: Client) {
        // Any server event refreshes the archive intervals while active. A client without an
        // events channel gets an empty flow; the try covers only setting up the subscription, not
        // errors the flow raises later.
        eventsJob.cancel()
        try {
            val source = client.events().eventsChannel()
            val flow = source?.listen(true)
                ?: flow { }
            eventsJob = flow
                .filter { active }
                .onEach { event ->
                    Timber.v("event on server ${client.server.id}: $event")
                    loadArchive()
                }
                .launchIn(viewModelScope)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The camera screen opens: the camera starts at the described time and state (live for
     * [CameraViewEvent.Real]), with the grid's neighbours, and the events panel follows the same
     * camera.
     */
    @UnstableApi
    fun onEvent(
        event: CameraViewEvent,
        multicamera: Multicamera,
        cameraDescription: CameraDescription,
        cameraListeners: CameraListeners,
        videoViews: VideoViews,
        innerParams: InnerParams,
    ) {
        start(
            cameraId = cameraDescription.cameraId,
            storageId = cameraDescription.storageId,
            neighbors = multicamera.multicamModel.cameraItems.map { it.cameraId },
            targetTime = cameraDescription.startTime,
            targetState = if (event == CameraViewEvent.Real) Player.State.Live
            else cameraDescription.playerState,
        )
        // start() has just resolved serverId, so the events panel gets the same server.
        cameraListeners.cameraEventsModel.init(
            serverId, cameraDescription.cameraId, cameraListeners.hardAxChecker, true
        )
    }

    /** Back leaves an open edit mode first, then the screen. */
    fun onBackPress(backstackSize: Int?, editState: CameraEditState) {
        if (editState.isActivated) {
            editMode(null)
        } else if ((backstackSize ?: 0) > 1) {
            App.backstack?.pop()
        }
    }

    /** The export was handed on: the request is cleared so it starts only once. */
    fun onExportDismissed() {
        _state.value = state.value?.copy(startExportBundle = null)
    }

    /** An alarm's camera is this one: the archive moves to the alarm. */
    fun onOpenCamera(event: AlarmEvent) {
        // Same path as tapping an event: archive mode, a seek to the alarm time and a highlighted
        // range from its duration.
        onEventClick(event.dateUtc, event.duration)
    }

    fun onOpenMulticamera() {
        // Pushed on top, so back returns to this camera.
        App.backstack?.push(NavTarget.Multicam())
    }

    // Actions the camera screen hands to its frame and menus; no file of the app has their
    // bodies, so the others do nothing.
    fun deleteLine() {}
    fun deletePolygon() {}
    fun onFitWidth() {}
    fun onNativeFullscreen() {}
    fun onSwipeDISVRS() {}
    fun onIntellectualSearch() {}
    fun onMuteForce() {}
    /**
     * Saves the frame the screen shows (MJPEG or archive frames, a still) to the gallery's
     * Pictures as "<camera> <date time>.jpg", as the export saves its images, and tells the user.
     * While a player view plays (VLC, ExoPlayer) the model holds no frame, and nothing is saved.
     */
    fun onSnapshot(context: android.content.Context) {
        val bitmap = (state.value?.video as? VideoState.Snapshot)?.bitmap ?: return
        // The file is named after the ruler time in archive mode and the current time in live
        // mode.
        val time = stateTimeline.value?.takeIf { it.isArchive }?.time ?: nowUtcMillis()
        viewModelScope.launch(Dispatchers.IO) {
            val name = com.pelrafen.an4.utils.media_export.mediaFileName(camera?.name ?: cameraId, time, "jpg")
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // The RELATIVE_PATH column exists only from API 29, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES)
            }
            // A null URI or stream throws through !! and, like any other failure, is logged and
            // reported with the error toast; JPEG quality is 90.
            val saved = runCatching {
                val resolver = context.contentResolver
                val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.onFailure { Timber.e(it, "snapshot not saved") }.isSuccess
            withContext(Dispatchers.Main) {
                android.widget.Toast.makeText(
                    context,
                    if (saved) com.pelrafen.an4.R.string.export_success else com.pelrafen.an4.R.string.export_error_cant_start,
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    fun onForcedTransmission() {}
    fun onAxxonSmart() {}
    fun onLViewER() {}
    fun onAttachToPlayerSearch() {}
    fun onDataTimerPlayerSearch() {}
    fun onPlayerSpeedChoice() {}
    fun onConfidence() {}
    fun isHasConfidence(): Boolean = false
    fun onClickMenuItem() {}
    fun setNewRoiRectForEvent(rect: androidx.compose.ui.geometry.Rect) {}

    /** The current UTC time in milliseconds. */
    fun now(): Long = nowUtcMillis()

    companion object {
        // A Calendar's timeInMillis is epoch time whatever its zone, so this is the current UTC
        // time in millis.
        private fun nowUtcMillis(): Long {
            return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
        }
    }

}
