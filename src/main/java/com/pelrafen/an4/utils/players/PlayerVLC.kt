/*
 * Plays a camera's video in archive or live mode and reports to a listener. playArchive sets the
 * Archive state, blocks on an IO thread for a video URL, and passes it to the listener to play and
 * share. Once video starts, onVideoStart subscribes to a current-time stream on the main thread,
 * but only in Archive state. playLive cancels that subscription, then swaps its stream id through
 * playbackManager's limit check. stop tears down both modes. The three methods share
 * currentTimeJob, streamId and state.
 */
package com.pelrafen.an4.utils.players

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.axxonnext.Statistic
import com.pelrafen.an3.utils.cache.BitmapCache
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import unnamed.ArchiveErrorHandler
import unnamed.ArchiveMp4Loader
import unnamed.SseTimestampRetry

class PlayerVLC(
    client: Client,
    camera: Camera,
    snapshotCache: BitmapCache,
    private val playbackManager: PlaybackManager,
    private val statistic: Statistic?,
    override val listener: Listener,
    val liveRtspOverHttp: Boolean = false,
) : PlayerBase (
    client = client,
    camera = camera,
    snapshotCache = snapshotCache,
    listener = listener,
) {
    /**
     * Starts as an empty Job, so cancel() can be called before any archive subscription exists.
     * Each archive start replaces it.
     */
    private var currentTimeJob: Job = Job()

    // Current UTC time in milliseconds
    fun now(): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

    override fun onVideoStart() {
        super.onVideoStart()
        listener.onStartPlayback()
        when (state) {
            Player.State.Archive -> {
                Timber.d("startAskCurrentTime")

                // Without a media ext(), archive playback starts with no time updates.
                val mediaExt = client.media(archSourceId)
                    .ext() ?: return

                Timber.d("askCurrentTimeSSE, archSourceId=${archSourceId}")
                // Cancels the previous subscription first, so calling onVideoStart again never
                // leaves two streams forwarding timestamps.
                currentTimeJob.cancel()
                // SseTimestampRetry retries any error but EOFException, up to 3 times; the rest go
                // to ArchiveErrorHandler. Repeated equal timestamps are dropped.
                currentTimeJob = mediaExt.currentTime(camera.uuid, archSourceId)
                    .retry(3, SseTimestampRetry())
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
                    .onEach(TimeUpdateForwarder(this))
                    .catch(ArchiveErrorHandler(this))
                    .launchIn(CoroutineScope(Dispatchers.Main))
            }
            else -> {}
        }
    }

    override fun playArchive(time: Long, speed: Int) {
        state = Player.State.Archive

        // Blocks the calling thread until the loader returns the URL for this time and speed.
        val videoUrl = runBlocking(Dispatchers.IO, ArchiveMp4Loader(this, time, speed))

        Timber.i("playArchive, video url: $videoUrl")

        listener.playUrl(videoUrl as String)
        listener.urlToShare(videoUrl)
    }

    override fun playLive() {
        currentTimeJob.cancel()

        // Releases the old id before the check, so the previous stream does not count against the
        // limit.
        playbackManager.stopped(streamId) //need to stop previous stream id, if exist
        streamId = UUID.randomUUID().toString() //prepare new stream id
        // If refused, streamId is never registered as started and state is left unchanged. A
        // snapshot is shown instead.
        if (!playbackManager.canPlay(streamId, statistic)) {
            Timber.w("Cannot play, active playbacks limit reached")
            snapshot()
            return
        }
        playbackManager.started(streamId, statistic)

        state = Player.State.Live

        // Blocks the caller until the live start on IO finishes.
        runBlocking(Dispatchers.IO, RtspLiveStarter(this))
    }

    override fun stop() {
        super.stop()
        listener.stop()
        currentTimeJob.cancel()
        listener.urlToShare("")
        playbackManager.stopped(streamId)
        listener.urlToShare("")
    }

    /**
     * Extends the base listener with the calls this player makes to play a URL and to stop.
     */
    interface Listener: PlayerBase.Listener {
        fun playUrl(videoUrl: String)
        fun stop()
    }
}
