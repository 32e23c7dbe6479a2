/*
 * Base player that loads and shows still snapshots from a camera's live or archive stream and
 * reports them through a listener. A live snapshot is served from the bitmap cache, keyed by
 * server and live source, when a usable cached bitmap is found. Otherwise a frame is fetched and
 * decoded on the IO dispatcher, then delivered, cached and reported on the main dispatcher.
 * Archive snapshots follow the same path at a given time but skip the cache. Each network load
 * cancels and replaces the single shared job, and destroy cancels whichever load is still running.
 */
package com.pelrafen.an4.utils.players

import android.graphics.Bitmap

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import com.pelrafen.an4.utils.mjpeg.decode

import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

abstract class PlayerBase(
    val client: Client,
    val camera: Camera,
    val snapshotCache: BitmapCache,
    open val listener: Listener
) : Player {

    var speed: Int = 1

    override var state: Player.State = Player.State.Pause

    /**
     * Defaults to the camera id and is used both in the cache key and in live and archive media
     * requests.
     */
    override var liveSourceId: String = camera.id

    override var archSourceId: String = ""

    /**
     * Requested frame height passed to frameLive and frameArchive; setDesiredHeight keeps it at
     * 144 or above.
     */
    var size = 1080
    var streamId = ""

    /**
     * Holds the one running snapshot load, so starting a new load or destroying the player cancels
     * the previous one.
     */
    private var job: Job = Job()
    /**
     * Computed once from the initial liveSourceId, while snapshot() builds its own key on every
     * call.
     */
    val snapshotCacheKey: String = snapshotCache.makeKey(client.server.id, liveSourceId)

    /**
     * A dateUtc of 0 marks this frame as seeded from the cache rather than loaded, so the onStart
     * step does not replay it.
     */
    var lastFrame = BitmapVideoFrame(0L, snapshotCache.get(snapshotCacheKey))

    private val dateFormat = DateFormat.getDateTimeInstance()

    fun reportCachedSnapshot(bitmap: Bitmap?) {
        // Nothing is reported when no cached bitmap exists.
        bitmap ?: return

        val width = bitmap.width
        val height = bitmap.height
        listener.onInfo(
            Info(
                format = "cached snapshot",
                size = "${width}x${height}",
            )
        )
    }

    // Reports the loaded snapshot's time, size, requested height and load time
    fun displaySnapshotParams(frame: BitmapVideoFrame, sizeRequest: Int, loadTime: Long) {
        // A null bitmap is reported with the size "nullxnull".
        listener.onInfo(
            Info(
                format = "snapshot",
                time = dateFormat.format(Date(frame.dateUtc)),
                sizeRequest = sizeRequest.toString(),
                size = "${frame.bitmap?.width}x${frame.bitmap?.height}",
                timer = "$loadTime ms",
            )
        )
    }

    fun readableTime(time: Long): String {
        return AxxonNextDateTime(time).toLocalDateTimeString()
    }

    override fun destroy() {
        Timber.i("✖ Destroy player: ${this.javaClass.simpleName}")
        job.cancel()
    }

    override fun setDesiredHeight(size: Int) {
        // For example, 100 becomes 144, while 720 stays 720.
        this.size = size.coerceAtLeast(144)
    }

    override fun setTargetFps(fps: Int) {
    }

    override fun setSpeakerDesired(isEnabled: Boolean) {
    }

    override fun setSpeakerEnabled(isEnabled: Boolean) {
    }

    override fun onError(code: Int, message: String?) {
        Timber.e("player error code=$code, message=$message")
        // Clears the waiting indicator so the UI does not stay busy after a failure.
        listener.onWaiting(false)
    }

    override fun onVideoStart() {
        Timber.i("▶ start video: ${camera.name}, ${this.javaClass.simpleName}")

        listener.onWaiting(false)
        listener.onStartPlayback()
    }

    override var keyframes: Boolean = false

    override var archStorageId: String? = null

    override fun snapshot() {
        val cacheKey = snapshotCache.makeKey(client.server.id, liveSourceId)

        // Asks the cache for this key with a one-hour limit.
        val cachedBitmap = snapshotCache.getExpired(cacheKey, 1, TimeUnit.HOURS)

        // A null bitmap counts as width 0, so a null or 1-pixel-wide bitmap falls through to a
        // network load.
        if ((cachedBitmap?.width ?: 0) > 1) {
            Timber.i("✰ snapshot from cache ${camera.name}, ${cachedBitmap?.height}p")
            listener.onImage(cachedBitmap, true)
            reportCachedSnapshot(cachedBitmap)

        } else {

            Timber.i("✰ snapshot load.. ${camera.name}, player=${this.hashCode()}")

            val startTime = Date().time

            // Cancelling first ensures that only the newest load can deliver frames to the
            // listener.
            job.cancel()
            job = client.media(liveSourceId).frameLive(size)
                .map { it.decode() }
                .map { BitmapVideoFrame(Date().time, it.bitmap) }
                .filter { !state.isPlaying() }
                .flowOn(Dispatchers.IO)
                .onStart {
                    // Shows the previously loaded frame, blurred, while the new one is fetched;
                    // this happens only after a load has set a real timestamp.
                    if (lastFrame.dateUtc != 0L) {
                        listener.onImage(lastFrame.bitmap, true)
                    }
                }
                .catch {
                    // This catch sits before onEach, so it handles fetch and decode failures but
                    // not exceptions thrown by the listener calls below.
                    Timber.e("✰ snapshot fail: $it, ${camera.name}, player=${this@PlayerBase.hashCode()}")
                    listener.onWaiting(false)
                }
                .onEach { frame: BitmapVideoFrame ->
                    val loadTime = Date().time - startTime
                    Timber.i("✰ snapshot loaded: ${camera.name}, player=${this@PlayerBase.hashCode()}, time=$loadTime")

                    // Stored so that the next snapshot() call can show it as a blurred
                    // placeholder.
                    lastFrame = frame
                    frame.bitmap?.let {
                        // The reference check avoids putting back the very bitmap that the cache
                        // returned.
                        if (it !== cachedBitmap) {
                            snapshotCache.put(cacheKey, it)
                        }
                    }

                    listener.onImageOfBatch(frame)
                    listener.onImage(frame.bitmap)
                    listener.onWaiting(false)
                    displaySnapshotParams(frame, size, loadTime)
                }
                .launchIn(CoroutineScope(Dispatchers.Main))
        }
    }

    override fun snapshot(time: Long) {
        // Zero and negative times are ignored, and no job is cancelled.
        if (time <= 0) {
            return
        }

        Timber.i("navigate archive to ${AxxonNextDateTime(time).toLocalDateTimeString()}")
        listener.onWaiting(true)

        val startTime = Date().time

        job.cancel()
        job = client.media(liveSourceId, archSourceId, archStorageId)
            .frameArchive(size, time)
            .map { it.decode() }
            .filter { !state.isPlaying() }
            .onEach {
                Timber.i("⏱︎ snapshot frame get time = ${Date().time - startTime}")
                listener.onImage(it.bitmap)
                listener.onWaiting(false)
                displaySnapshotParams(it, size, Date().time - startTime)
            }
            .catch {
                // Placed after onEach, so this also catches exceptions from the listener calls.
                Timber.e(" snapshot archive ${readableTime(time)}: $it")
                listener.onWaiting(false)
            }
            .launchIn(CoroutineScope(Dispatchers.Main))
    }

    override fun snapshots(times: Collection<Long>) {
    }

    override fun stop() {
        Timber.i("■ stop video: ${camera.name}, ${this.javaClass.simpleName}")

        listener.onStopPlayback()

        // Stopping a live player returns it to Pause; any other state becomes Stopped.
        state = when {
            state.isLive() -> Player.State.Pause
            else -> Player.State.Stopped
        }
    }

    /**
     * Debug details about the current frame; empty fields are left out of the text form.
     */
    data class Info(
        var method: String = "",
        var format: String = "",
        var fps: String = "",
        var bitrate: String = "",
        var traffic: String = "",
        var size: String = "",
        var sizeRequest: String = "",
        var time: String = "",
        var timer: String = "",
        var subtitle: String = "",
        var buffering: String = ""
    ) {
        /**
         * Emits one symbol-prefixed line per non-empty field, with buffering and traffic placed
         * after timer, then trims the result; for example format "snapshot" and size "1920x1080"
         * give two lines.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            if (method.isNotEmpty())
                sb.appendLine("✦\t$method")
            if (format.isNotEmpty())
                sb.appendLine("➤\t$format")
            if (fps.isNotEmpty())
                sb.appendLine("⇉\t$fps")
            if (bitrate.isNotEmpty())
                sb.appendLine("⇊\t$bitrate")
            if (size.isNotEmpty())
                sb.appendLine("⇲\t$size")
            if (sizeRequest.isNotEmpty())
                sb.appendLine("⇱\t$sizeRequest")
            if (time.isNotEmpty())
                sb.appendLine("⏱\t$time")
            if (timer.isNotEmpty())
                sb.appendLine("⏲\t$timer")
            if (buffering.isNotEmpty())
                sb.appendLine("⟳\t$buffering")
            if (traffic.isNotEmpty())
                sb.appendLine("∑\t$traffic")
            if (subtitle.isNotEmpty())
                sb.appendLine("\uD83D\uDDB9\t$subtitle")

            return sb.toString().trim()
        }
    }

    /**
     * Receives playback, image and info callbacks; the snapshot code calls it on the main
     * dispatcher.
     */
    interface Listener {
        fun onStartPlayback()
        fun onStopPlayback()

        fun onWaiting(value: Boolean)

        fun onInfo(info: Info)

        fun onTimeUpdated(time: Long)

        fun urlToShare(url: String)

        /**
         * isLast defaults to false, and the live snapshot path passes each loaded frame without
         * setting it.
         */
        fun onImageOfBatch(bvf: BitmapVideoFrame, isLast: Boolean = false)

        /**
         * blurred is true for cached or placeholder images and false for freshly loaded frames.
         */
        fun onImage(bitmap: Bitmap?, blurred: Boolean = false)

        fun onNewSubtitles(subtitles: String)

        fun onHasSubtitles(hasSubtitles: Boolean)
    }
}
