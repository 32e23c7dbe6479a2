/*
 * Plays camera video received over a websocket media channel. playLive and playArchive each
 * release the previous stream, pick a fresh random streamId, replace the BufferDataSource given to
 * the listener, make sure the channel is connected and listened to, and then send the matching
 * request. Incoming packets are parsed and kept only if they belong to the current stream or the
 * pending snapshot batch. They are then routed as JPEG images, subtitle text or raw video bytes
 * for the data source. stop sends a Stop request, cancels listening and closes the source. destroy
 * cancels the whole coroutine scope and replaces it.
 */
package com.pelrafen.an4.utils.players

import android.graphics.BitmapFactory
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.websockets.ChannelBytes
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.Statistic
import com.pelrafen.an3.model.axxonnext.ws.Packet
import com.pelrafen.an3.model.axxonnext.ws.Request
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import com.pelrafen.an4.utils.video.BandwidthMeter
import com.pelrafen.an4.utils.video.exo.BufferDataSource
import java.nio.BufferOverflowException
import java.util.Date
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString
import timber.log.Timber
import unnamed.PlayerWSDataSourceCallback
import unnamed.sendVideoArchiveRequest

@OptIn(UnstableApi::class)
class PlayerWS(
    client: Client,
    camera: Camera,
    snapshotCache: BitmapCache,
    private val playbackManager: PlaybackManager,
    private val statistic: Statistic?,
    listener: Listener
) : PlayerBase(client, camera, snapshotCache, listener) {

    interface Listener : PlayerBase.Listener {
        /**
         * Запускает воспроизведение видео
         * @param dataSource Видеопоток
         */
        fun play(dataSource: BufferDataSource)

        /** Остановка воспроизведения */
        fun stop()
    }

    /**
     * Narrowed to this class's Listener so that play and stop can be called on it.
     */
    override val listener: Listener = listener

    /** Признак наличия субтитров */
    private var hasSubtitles = false

    /**
     * Empty while no snapshot batch is pending; snapshots sets it, and the last image of the batch
     * clears it.
     */
    private var snapshotStreamId = ""
    /**
     * Set while the connection flow emits and reset when it completes, so a repeated call to
     * connectMediaChannel does not open a second connection.
     */
    private var mediaChannelConnected = false
    /**
     * Time of the last frame reported to the listener; it suppresses repeated onTimeUpdated calls
     * and is the restart position for archive playback.
     */
    private var lastTime = 0L
    private var dataSource: BufferDataSource? = null

    /**
     * Resolved once at construction; when it is null, connecting, listening and sending all do
     * nothing.
     */
    val mediaChannel: ChannelBytes? = client
        .media(liveSourceId, archSourceId, archStorageId)
        .ext()
        ?.mediaChannel()

    /** Джоба для получения данных через вебсокет с сервера */
    var websocketJob: Job = Job().apply { cancel() }

    /** Джоба для подключения к медиа каналу */
    private var mediaJob: Job = Job().apply { cancel() }

    /** Количество снимков пакета, которые ещё ожидаются */
    private var batchRemaining = 0

    /** Корутин скоп, в котором будут запущены джобы на WS. */
    private var scope = CoroutineScope(Dispatchers.IO)

    /** Bandwidth meter */
    private val bandwidthMeter = BandwidthMeter()

    /** Подключение к медиа Канелу */
    private fun connectMediaChannel() {
        if (mediaChannelConnected) {
            Timber.d("skip Media channel connection: mediaChannelConnected==true")
            return
        }
        mediaChannel ?: return
        // A one-element flow is flat-mapped into the connection flow, so the connection is opened
        // inside the IO scope and its failures reach catch.
        mediaJob = flow { emit(Unit) }
            .flowOn(Dispatchers.IO)
            .flatMapMerge {
                mediaChannel.connection()
            }
            .onEach {
                Timber.d("onEach connect MediaChannel $it")
                mediaChannelConnected = true
            }
            .onCompletion {
                Timber.d("onCompletion connect MediaChannel $it")
                mediaChannelConnected = false
            }
            .catch { error ->
                Timber.e("Open MediaChannel failed $error")
            }
            .launchIn(scope)
    }

    /** Начинает прослушивать вебсокет, если он ещё не прослушивается */
    private fun listenWebsocket() {
        mediaChannel ?: return
        // An active job means packets are already being collected; starting a second collector
        // would deliver every packet twice.
        if (websocketJob.isActive) return
        websocketJob.cancel()
        websocketJob = mediaChannel.listen()
            .onStart {
                Timber.d(
                    "PlayerWS (camera: ${camera.name}) listenWebsocket start collect flow, " +
                            "websocketJob: ${if (websocketJob.isCancelled) "cancelled" else  "running"}"
                )
            }
            .map { bytes ->
                try {
                    // The undecodable bytes are logged as text and the error is rethrown, so it
                    // reaches the catch below.
                    Packet.parse(bytes.toByteString())
                } catch (e: Exception) {
                    Timber.e(bytes.decodeToString())
                    throw e
                }
            }
            .catch { error ->
                Timber.e(error, "listen failed with error")
            }
            .filter { it.streamId == streamId || it.streamId == snapshotStreamId }
            .onEach { packet ->
                when {
                    // The JPEG check runs first, so a payload that starts with the marker is shown
                    // as an image even when the packet is flagged as subtitles.
                    isMjpeg(packet) -> handleAsSnapshot(packet)
                    packet.isSubtitles -> handleAsSubtitles(packet)
                    else -> handleVideoData(packet)
                }
            }
            .retryWhen { cause, attempt ->
                Timber.e(cause, "listenWebsocket failed $cause $attempt")
                // Errors thrown by the handlers above, such as the rethrows in handleVideoData,
                // resubscribe to listen() after two seconds, while attempt stays below 100.
                delay(2000)
                attempt < 100
            }
            .catch {
                Timber.e(it, "PlayerWS listenWebsocket failure $it")
            }
            .onCompletion {
                Timber.e(it, "PlayerWS listenWebsocket Completed $it")
            }
            .launchIn(scope)
    }

    /** Проверяет, начинается ли содержимое пакета с маркера JPEG */
    private fun isMjpeg(packet: Packet): Boolean =
        packet.payload.size >= 4 && jpegMagic == packet.payload.asByteArray().toByteString(0, 4)

    /**
     * Показывает JPEG-кадр: как снимок пакета, если пакет относится к запросу снимков,
     * иначе как текущий кадр
     */
    private fun handleAsSnapshot(packet: Packet) {
        Timber.d("<< received snapshot at ${Date(packet.time)}")
        // A packet whose stream id equals the batch id belongs to a snapshots request; any other
        // JPEG packet is a live or archive frame.
        if (snapshotStreamId == packet.streamId) {
            val payload = packet.payload.asByteArray()
            val frame = BitmapVideoFrame(
                packet.time,
                BitmapFactory.decodeByteArray(payload, 0, payload.size)
            )
            // With three requested times, batchRemaining goes 2, 1, 0, so only the third image is
            // flagged last and the batch id is cleared.
            val isLast = --batchRemaining == 0
            if (isLast) {
                snapshotStreamId = ""
            }
            listener.onImageOfBatch(frame, isLast)
        } else {
            val payload = packet.payload.asByteArray()
            val bitmap = BitmapFactory.decodeByteArray(payload, 0, payload.size)
            listener.onImage(bitmap)
            // The first shown frame ends the waiting state that play and snapshots set.
            listener.onWaiting(false)
            val time = packet.time
            if (time != lastTime) {
                listener.onTimeUpdated(time)
                lastTime = time
            }
        }
    }

    /** Передает слушателю текст субтитров */
    private fun handleAsSubtitles(packet: Packet) {
        // Literal backslash-n sequences in the text become real line breaks.
        val text = packet.payload.asByteArray().decodeToString().replace("\\n", "\n")
        // onHasSubtitles is sent only once per player, on the first subtitle packet.
        if (!hasSubtitles) {
            listener.onHasSubtitles(true)
            hasSubtitles = true
        }
        listener.onNewSubtitles(text)
    }

    /**
     * Добавляет видеоданные в источник плеера.
     * При неожиданной ошибке воспроизведение перезапускается
     */
    private fun handleVideoData(packet: Packet) {
        val payload = packet.payload.asByteArray()
        try {
            // Does nothing when no source exists, for example after stop.
            dataSource?.add(payload)
        } catch (e: BufferOverflowException) {
            Timber.e(e)
            // Reports the error and rethrows it, so retryWhen restarts listening.
            onError(0, "Buffer overflow!")
            throw e
        } catch (e: ExoPlaybackException) {
            Timber.e(e)
            onError(1, "Error playback error")
            throw e
        } catch (e: Exception) {
            // Playing and live are read before stop(), because stop changes the state that decides
            // whether and how to restart.
            val playing = state.isPlaying()
            val live = state.isLive()
            stop()
            if (playing) {
                Timber.d("Restart video")
                if (live) {
                    playLive()
                } else {
                    // Resumes the archive from the last reported frame time at the current speed.
                    playArchive(lastTime, speed)
                }
            }
        }
        // Feeds the bandwidth meter with the size of each video packet.
        bandwidthMeter.put(payload.size)
        val time = packet.time
        if (time != lastTime) {
            listener.onTimeUpdated(time)
            lastTime = time
        }
    }

    /** Уничтожение текущего состояния плеера */
    override fun destroy() {
        super.destroy()
        // The new scope lets the same player be played again after destroy.
        scope.cancel()
        scope = CoroutineScope(Dispatchers.IO)
    }

    /**
     * Запускает воспроизведение архивного видео с указанием даты и времени
     *
     * @param time Дата или время архивного видео
     * @param speed Скорость воспроизведения видео
     */
    override fun playArchive(time: Long, speed: Int) {
        mediaChannel ?: Timber.w("No websocket!")

        connectMediaChannel()
        // Frees the old stream's slot in the playback manager before its id is replaced.
        playbackManager.stopped(streamId)
        streamId = UUID.randomUUID().toString()
        Timber.i("playArchive, streamId=$streamId, cameraId=${camera.id}")
        state = Player.State.Archive
        listener.onWaiting(true)
        Date().time
        dataSource?.close()
        // Buffer size follows the stream resolution (see bufferSizeFor).
        val source = BufferDataSource(statistic.bufferSizeFor(), PlayerWSDataSourceCallback(this))

        // The listener receives the new source before the request is sent, so the first bytes have
        // somewhere to go.
        listener.play(source)
        dataSource = source
        listenWebsocket()

        // The request runs in the coroutine scope; listening has already started, so the reply is
        // not missed.
        scope.launch { sendVideoArchiveRequest(time, speed) }
    }

    /** Запускает воспроизведение видеопотока в реальном времени */
    override fun playLive() {
        mediaChannel ?: Timber.w("No websocket!")

        connectMediaChannel()

        // A running playback is stopped first, which sends Stop for its stream and closes its
        // source.
        if (state.isPlaying()) {
            Timber.w("Play when already play!")
            stop()
        }

        playbackManager.stopped(streamId)
        streamId = UUID.randomUUID().toString()

        // When the manager's limit is reached, a snapshot is shown instead and no stream is
        // registered.
        if (!playbackManager.canPlay(streamId, statistic)) {
            Timber.w("Cannot play, active playbacks limit reached")
            snapshot()
            return
        }

        playbackManager.started(streamId, statistic)
        Timber.i("playLive, streamId=$streamId, cameraId=${camera.id}")

        state = Player.State.Live
        listener.onWaiting(true)
        Date().time
        dataSource?.close()
        val source = BufferDataSource(statistic.bufferSizeFor(), PlayerWSDataSourceCallback(this))

        listener.play(source)
        dataSource = source
        listenWebsocket()
        // Sent after listening starts, tagged with the new streamId that the packet filter
        // expects.
        scope.launch { mediaChannel?.send(Request.VideoLive(streamId, liveSourceId, false)) }

    }

    /**
     * Запрос снимков видеопотока для указанных времён
     * @param times - Времена для запросв снимков
     */
    override fun snapshots(times: Collection<Long>) {
        connectMediaChannel()
        listenWebsocket()

        scope.launch(Dispatchers.IO) {
            // The batch id is derived from the current streamId, so it passes the packet filter
            // alongside the main stream.
            snapshotStreamId = "${streamId}_snapshot"
            // An empty collection sets the count to zero and sends no requests.
            batchRemaining = times.size
            Timber.i("start snapshot, id=$snapshotStreamId, cameraId=${camera.id}, times = $times")
            listener.onWaiting(true)

            // One snapshot request is sent per time, all tagged with the same batch id.
            times.forEach { time ->
                mediaChannel?.send(
                    Request.Snapshot(archStorageId ?: "", AxxonNextDateTime(time).toServerTimeString(), archSourceId, snapshotStreamId, 0)
                )
            }
        }
    }


    /**
     * Остановка воспроизведения видеопотока, отключение от WebSocket-сервера и отключение от медиасервера
     */
    override fun stop() {
        super.stop()
        listener.stop()
        // Clears any share URL given to the listener.
        listener.urlToShare("")
        playbackManager.stopped(streamId)

        // Without an active stream there is nothing to stop on the server, so the job and the
        // source are left as they are.
        if (streamId.isEmpty()) return

        Timber.i("stop playback. cameraId=${camera.id}")
        val stopRequest = Request.Stop(streamId)
        // The request is built before the id is cleared, so the coroutine sends Stop for the old
        // stream.
        streamId = ""
        scope.launch { mediaChannel?.send(stopRequest) }


        // Listening stops; the next play call starts it again through listenWebsocket.
        websocketJob.cancel()

        dataSource?.close()
        dataSource = null
    }

    companion object {
        /**
         * Four bytes compared with the start of each payload in isMjpeg.
         */
        private val jpegMagic = "FFD8FFFE".decodeHex()

        /**
         * Uses about a tenth of the pixel count, clamped to the range 100000 to 1000000. For
         * 1920×1080 that is 2073600 × 0.1 = 207360. A null statistic gives 0, which becomes
         * 100000, and 5000×5000 gives 2500000, which is clamped to 1000000.
         */
        private fun Statistic?.bufferSizeFor(): Int =
            (((this?.width ?: 0) * (this?.height ?: 0)) * 0.1f)
                .roundToInt()
                .coerceIn(100_000, 1_000_000)

    }
}
