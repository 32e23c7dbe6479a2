/*
 * A SurfaceView plays a URL through libVLC, sizes itself to the video track, and reports to a
 * VideoView.Listener: playback events, stats twice a second, subtitle time stamps and, on request,
 * captured frames. play() builds a MediaPlayer on the current LibVLC, attaches this view as its
 * output and registers itself for events. onEvent drives the listener. The first Vout event starts
 * a coroutine scope that runs the info ticker and, when subtitle tracks exist, a logcat-based time
 * stamp stream. stop() and the Stopped event cancel that scope. Frame capture loops on the view's
 * Handler through PixelCopy while framesRequested stays true.
 */
package com.pelrafen.an4.utils.video.vlc

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Size
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.core.net.toUri
import androidx.media3.datasource.DataSource
import com.pelrafen.an4.App
import com.pelrafen.an4.utils.StringUtils
import com.pelrafen.an4.utils.players.PlayerBase
import com.pelrafen.an4.utils.tickerFlow
import com.pelrafen.an4.utils.video.VideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IVLCVout
import timber.log.Timber
import unnamed.VlcTimeUpdateLambda
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.LogcatReader

class VlcVideoView : SurfaceView, VideoView, MediaPlayer.EventListener,
    IVLCVout.OnNewVideoLayoutListener {
    companion object {

        val VLC_ERROR_STOP = 123
        val SSE_ERROR = 124
        val SPU_ERROR = 125

        val ARCHIVE_END = 1
    }

    override var scheme: String = ""
    /**
     * Changing the angle re-measures the view, so width and height swap. It also fetches the
     * LibVLC kept for that angle. A running stream is stopped and replayed so that play() builds a
     * new MediaPlayer on the new instance.
     */
    override var rotationAngle: RotationAngle = RotationAngle.ANGLE_0
        set(value) {
            field = value
            requestLayout()
            libVlc = App.component.libVlcProvider().get(rotationAngle)
            if (mediaPlayer.isPlaying) {
                stop()
                play(url, authorizationHeader)
            }
        }


    private val handler = Handler()

    private var libVlc: LibVLC = App.component.libVlcProvider().get(rotationAngle)
    private var mediaPlayer = MediaPlayer(libVlc)
    private var speakerEnabled = false
    /**
     * Replaced on each first Vout, because a cancelled scope cannot launch new work.
     */
    private var scope = CoroutineScope(Dispatchers.IO)
    /**
     * Last percentage from a Buffering event; the info ticker shows it only while no new pictures
     * are displayed.
     */
    private var buffering = 0f
    private var framesRequested = false
    /**
     * Guards the one-time setup on Vout and the onPlaybackStart call. play() and every Buffering
     * event reset it.
     */
    private var playbackStarted = false
    private var url = ""
    private var authorizationHeader = ""

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * A missing or zero track size falls back to 1920x1080 and is floored at 16x9. A vertical
     * angle swaps the sides, so a 1920x1080 track gives Size(1080, 1920).
     */
    private fun getVideoSize(): Size {
        val w = (mediaPlayer.currentVideoTrack?.width ?: 0).ignoreZero(1920).coerceAtLeast(16)
        val h = (mediaPlayer.currentVideoTrack?.height ?: 0).ignoreZero(1080).coerceAtLeast(9)
        return if (rotationAngle.isVertical()) {
            Size(h, w)
        } else {
            Size(w, h)
        }
    }

    private fun Int.ignoreZero(default: Int): Int {
        return if (this == 0) default else this
    }


    override var listener: VideoView.Listener? = null

    private var lastDisplayedPictures = 0
    /**
     * Resets the picture counter so the first fps value counts from zero. With rate 2 the ticker
     * period is 1000 / 2 = 500 ms.
     */
    fun infoUpdates(): Flow<PlayerBase.Info> {
        Timber.d("startAskingInfo")
        lastDisplayedPictures = 0
        val rate = 2f
        return tickerFlow((1000 / rate).roundToLong().toDuration(DurationUnit.MILLISECONDS))
            .mapToFloat(rate)
            .mapToInfo(rate)
    }

    /**
     * Turns each tick value into seconds: with rate 2, a value of 7 becomes 3.5, and the timer
     * shows 3.
     */
    private fun Flow<Int>.mapToFloat(rate: Float) = flow {
        this@mapToFloat.collect {
            emit(it / rate)
        }
    }

    private fun Flow<Float>.mapToInfo(rate: Float) = flow {
        this@mapToInfo.collect {
            val info = PlayerBase.Info(
                method = "VLC, $scheme",
                size = getVideoSize().run { "${width}x$height" },
                timer = StringUtils.formatSecondsToHHMMSS(context, it.toLong()),
            ).apply {
                mediaPlayer.currentVideoTrack?.let { track ->
                    format = track.originalCodec
                }
                mediaPlayer.media?.stats?.let { stats ->
                    val dplyPictures = stats.displayedPictures - lastDisplayedPictures
                    if (dplyPictures > 0) {
                        this.fps = "${(dplyPictures * rate).roundToLong()} fps"
                    }

                    // The buffering text appears only when no new picture was shown and the last
                    // Buffering event was above zero.
                    if (dplyPictures == 0 && this@VlcVideoView.buffering > 0) {
                        this.buffering = "Buffering: ${"%.1f%%".format(this@VlcVideoView.buffering)}"
                    }

                    val inputBitrate = stats.inputBitrate
                    if (inputBitrate > 0) {
                        // Scales the rate by 1e6 and then by 8 before formatting, so 0.5 becomes
                        // 4,000,000.
                        this.bitrate = "${
                            StringUtils.readableFileSize(
                                (inputBitrate * 1e6f * 8f).roundToLong()
                            )
                        }it/sec"
                    }
                    val readBytes = stats.readBytes
                    if (readBytes > 0) {
                        this.traffic = StringUtils.readableFileSize(readBytes.toLong())
                    }
                    if (mediaPlayer.spuTracksCount > 0) {
                        // Shows the selected subtitle track id plus one over the number of tracks.
                        subtitle = "${mediaPlayer.spuTrack + 1}/${mediaPlayer.spuTracksCount}"
                    }
                    // Stored only when stats exist, so a tick without stats leaves the baseline
                    // unchanged for the next delta.
                    lastDisplayedPictures = stats.displayedPictures
                }
            }
            emit(info)
        }
    }

    override fun onEvent(event: MediaPlayer.Event) {
        when (event.type) {
            MediaPlayer.Event.EndReached -> {
                listener?.onPlaybackStop()
            }

            MediaPlayer.Event.Playing -> {
                Timber.d("VLC >> Playing")
                requestLayout()
            }

            MediaPlayer.Event.Stopped -> {
                // Cancelling the scope ends both the info ticker and the subtitle stream.
                listener?.onPlaybackStop()
                scope.cancel()
            }

            MediaPlayer.Event.EncounteredError -> {
                // Errors are always reported with code 0.
                listener?.onPlaybackError(0)
            }

            MediaPlayer.Event.Vout -> {
                // Runs once after play() or after a Buffering event, because both reset the flag.
                if (!playbackStarted) {
                    playbackStarted = true
                    listener?.onPlaybackStart()
                    listener?.onHasSound(mediaPlayer.audioTracksCount > 0)

                    try {
                        // Picks the first track with an id other than -1 whose name contains
                        // "timestamp", ignoring case. A null list, a null entry or no match
                        // throws, and subtitles stay off.
                        mediaPlayer.spuTracks!!.requireNoNulls().first { track ->
                            track.id != -1 && track.name.contains("timestamp", true)
                        }.let { track ->
                            mediaPlayer.setSpuTrack(track.id)
                            Timber.i("subtitles enabled. Track: ${track.id}. ${track.name}")
                        }
                    } catch (e: Exception) {
                        Timber.e("error enable subtitles")
                    }

                    // The old scope is cancelled first so that its ticker and subtitle jobs do not
                    // run twice.
                    scope.cancel()
                    scope = CoroutineScope(Dispatchers.IO)
                    infoUpdates()
                        .onEach { listener?.onInfo(it) }
                        .catch { Timber.e(it) }
                        .launchIn(scope)

                    val subtitles = if (mediaPlayer.spuTracksCount > 0) {
                        // Any earlier logcat process is destroyed before a new reader starts.
                        logcatProcess?.destroy()
                        // The player logs each subtitle's time stamp; logcat gives them back.
                        LogcatReader(this@VlcVideoView).read()
                            .distinctUntilChanged()
                            .flowOn(Dispatchers.IO)
                            .onCompletion {
                                Timber.d("logs ends ${it ?: " - OK"}")
                                // Runs on success, error or cancellation, so the process is
                                // cleaned up whenever the stream ends.
                                killLogcatProcess()
                            }
                    } else flow<Long> { }
                    subtitles
                        .onEach {
                            // Buffering may have cleared the flag; the next time stamp then
                            // reports the start again.
                            if (!playbackStarted) {
                                playbackStarted = true
                                listener?.onPlaybackStart()
                            }
                        }
                        // Each time stamp is the time the player shows, handed to the listener.
                        .onEach(VlcTimeUpdateLambda(this@VlcVideoView))
                        .catch { }.launchIn(scope)
                }
            }

            MediaPlayer.Event.Buffering -> {
                val currentBuffering = event.buffering
                playbackStarted = false
                if (buffering != currentBuffering) {
                    // Only values from 0 up to below 100 are sent; 100 is stored but not
                    // forwarded.
                    if (currentBuffering >= 0f && currentBuffering < 100f) {
                        listener?.onPlayerProgress(event.buffering)
                    }
                    buffering = currentBuffering
                }
            }

            MediaPlayer.Event.Opening -> {
                listener?.onPreparing()
            }
            else -> {}
        }
    }

    override fun play(resId: Int) {}

    override fun play(url: String, authorizationHeader: String) {
        Timber.d("play $url")
        scheme = Uri.parse(url)?.scheme ?: ""
        // The same URL while playing just resumes. Anything else tears down the player and builds
        // a fresh one.
        if (mediaPlayer.isPlaying && url == this.url) {
            mediaPlayer.play()
        } else {
            stop()
            mediaPlayer.release()
            this.url = url
            this.authorizationHeader = authorizationHeader
            // Built from the current libVlc, so a rotation change takes effect here.
            mediaPlayer = MediaPlayer(libVlc)
            mediaPlayer.setEventListener(this)
            mediaPlayer.vlcVout.setVideoView(this)
            mediaPlayer.vlcVout.attachViews(this)
            mediaPlayer.play(url.toUri())
            // A disabled speaker sets volume 1, not 0.
            mediaPlayer.setVolume(if (speakerEnabled) 100 else 1)
            holder.setKeepScreenOn(true)
            playbackStarted = false
        }
    }

    override fun play(dataSource: DataSource) {

    }

    override fun requestFrames(isEnabled: Boolean) {
        // PixelCopy requires API 24
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        // A second enable is ignored so only one capture loop runs. Disabling just clears the
        // flag, and the loop ends at its next callback.
        if (isEnabled && framesRequested) return
        framesRequested = isEnabled
        if (isEnabled) {
            Timber.d("start vlc frame requests")
            val onFrame = { bitmap: Bitmap -> listener?.onVideoFrame(bitmap); Unit }
            // Posting with no delay runs the first capture on the handler's thread instead of
            // inside this call.
            handler.postDelayed({ captureFrame(onFrame) }, 0)
        } else {
            Timber.d("stop vlc frame requests")
        }
    }

    // Copies the current video frame into a bitmap; a failed request is retried after 100 ms
    private fun captureFrame(onFrame: (Bitmap) -> Unit) {
        // Uses the rotated video size, so the bitmap matches what onMeasure gave the view.
        val size = getVideoSize()
        // Create a bitmap the size of the video.
        val bitmap: Bitmap =
            Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)

        val start = System.currentTimeMillis()
        try {
            PixelCopy.request(
                this,
                bitmap,
                {
                    // A failed copy delivers no frame, but the loop still reposts while frames are
                    // requested.
                    if (it == PixelCopy.SUCCESS) {
                        Timber.tag("CaptureFrame").d("captured: ${System.currentTimeMillis() - start} ms")
                        onFrame(bitmap)
                    }
                    if (framesRequested) {
                        handler.post { captureFrame(onFrame) }
                    }
                }, handler
            )
        } catch (e: Exception) {
            Timber.e(e, "get bitmap from vlc error")
            // An exception from the request retries after 100 ms instead of at once.
            if (framesRequested) {
                handler.postDelayed({ captureFrame(onFrame) }, 100)
            }
        }
    }

    override fun setSpeakerEnabled(isEnabled: Boolean) {
        // Stored so that play() applies the same volume to each new MediaPlayer.
        speakerEnabled = isEnabled
        mediaPlayer.setVolume(if (isEnabled) 100 else 1)
    }

    override fun stop() {
        Timber.d("stop")
        mediaPlayer.stop()
        mediaPlayer.vlcVout.detachViews()
        mediaPlayer.setEventListener(null)
        // The scope is cancelled here as well as on the Stopped event.
        scope.cancel()
        holder.setKeepScreenOn(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching unhooks events and the surface but neither stops nor releases the player.
        mediaPlayer.setEventListener(null)
        mediaPlayer.vlcVout.detachViews()
    }

    /**
     * Ignores the parent's measure specs and takes exactly the video size. It gives the vout the
     * same window size, so a vertical 1920x1080 track measures 1080x1920.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = getVideoSize()
        if (size.width * size.height == 0) {
            Timber.e("updateVideoSurfaces: invalid size")
            setMeasuredDimension(1, 1)
            mediaPlayer.vlcVout.setWindowSize(1, 1)
            return
        }
        mediaPlayer.vlcVout.setWindowSize(size.width, size.height)
        setMeasuredDimension(size.width, size.height)
    }

    /**
     * Destroyed before a new logcat reader starts and when the subtitle stream completes.
     */
    var logcatProcess: Process? = null

    fun killLogcatProcess() {
        Timber.i("logcatProcess destroy")
        logcatProcess?.destroy()
        logcatProcess = null
    }

    override fun onNewVideoLayout(
        vout: IVLCVout,
        width: Int,
        height: Int,
        visibleWidth: Int,
        visibleHeight: Int,
        sarNum: Int,
        sarDen: Int
    ) {
        // Only logged; the view's size comes from onMeasure.
        Timber.i("onNewVideoLayout: wh=$width/$height vwh=$visibleWidth/$visibleHeight")
    }
}
