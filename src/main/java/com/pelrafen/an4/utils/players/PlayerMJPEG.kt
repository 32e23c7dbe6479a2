/*
 * Plays a camera's live or archive video as decoded MJPEG bitmap frames, with optional microphone
 * audio, and reports each frame, its time, fps, resolution and subtitles to the listener. playLive
 * and playArchive build a media flow, decode each item and pass it to collectFrames, which
 * replaces the single playback job with one collecting on the main dispatcher. Audio runs in its
 * own job on an IO scope; onVideoStart calls setSpeakerEnabled(true), which starts audio only
 * after setSpeakerDesired(true) and when a microphone exists. stop cancels both jobs and resets
 * the subtitle flag.
 */
package com.pelrafen.an4.utils.players

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.AudioFrame
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import com.pelrafen.an4.utils.mjpeg.decode
import com.pelrafen.an4.utils.video.FrameRateMeter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class PlayerMJPEG(
    client: Client,
    camera: Camera,
    snapshotCache: BitmapCache,
    listener: Listener,
) : PlayerBase(client, camera, snapshotCache, listener) {

    /**
     * Narrows the inherited listener to this class's Listener so the audio callbacks can be
     * called.
     */
    override val listener: Listener = listener

    /**
     * Requested from the server when a stream is built, so setTargetFps only affects later
     * playLive or playArchive calls.
     */
    private var targetFps = 30f

    private val lifecycleJob = Job()
    /**
     * Starting with empty jobs lets cancel be called before any playback or audio has begun.
     */
    private var playbackJob: Job = Job()
    private var audioJob: Job = Job()

    private val frameRateMeter = FrameRateMeter()

    /**
     * Fetched once while the object is built, so later changes to liveSourceId do not change it;
     * null means no audio is available.
     */
    private val audio = client.audio(liveSourceId)
    private val scope = CoroutineScope(Dispatchers.IO)

    private var speakerDesired = false
    private var subtitlesShown = false

    private fun collectAudio(flow: Flow<AudioFrame?>) {
        audioJob.cancel()
        // Cancelling first keeps at most one audio stream running; errors are only logged, so the
        // audio job then ends quietly.
        audioJob = flow
            .flowOn(Dispatchers.IO)
            .onStart {
                Timber.d("feix onStart Speaker state=$state")
                // Resets the frame rate meter and reports sound as available before the first
                // audio frame arrives.
                frameRateMeter.clear()
                listener.onHasSound(true)
            }
            .onEach { frame -> frame?.let { listener.playAudioSample(it.data) } }
            .catch { Timber.d("feix catch $it") }
            .launchIn(scope)
    }

    private fun collectFrames(flow: Flow<BitmapVideoFrame>, state: Player.State) {
        // The listener is told to wait each time playback restarts, before the new job is
        // launched.
        listener.onWaiting(true)

        playbackJob.cancel()
        // Each call gets a fresh main-thread scope whose job replaces the previous one; a flow
        // error is passed to onError with code 0.
        playbackJob = CoroutineScope(Dispatchers.Main).launch {
            flow
                .catch { Timber.w("PlayerMJPEG onError $it"); onError(0, it.message) }
                .collect(PlayerFrameCollector(this@PlayerMJPEG, state))
        }
    }

    // Shows the frame, reports fps and resolution, and forwards any subtitles attached to the frame.
    fun showVideoFrame(frame: BitmapVideoFrame) {
        // Kept so archive audio can start from this frame's time.
        lastFrame = frame
        listener.onImage(frame.bitmap)
        listener.onTimeUpdated(frame.dateUtc)
        frameRateMeter.incrementFrameCount()
        // If the bitmap is null, the size reads as "nullxnull".
        listener.onInfo(
            PlayerBase.Info(
                format = "MJPEG",
                fps = "${frameRateMeter.frameRate} fps",
                size = "${lastFrame.bitmap?.width}x${lastFrame.bitmap?.height}",
            )
        )
        if (frame.subtitles.isNotEmpty()) {
            val builder = StringBuilder()
            val keys = frame.subtitles.keys
            for (key in keys) {
                // Headers appear only with several tracks: keys 1 and 2 with texts "a\\nb" and "c"
                // give "#1:\na\nb\n#2:\nc" after trimming, while a single key gives its text
                // alone.
                if (keys.size > 1) {
                    builder.append(String.format("#%d:\n", key))
                }
                builder.append(frame.subtitles[key]?.replace("\\n", "\n"))
                builder.append("\n")
            }
            val subtitles = builder.trim().toString()
            // Reported once per playback session; stop clears the flag.
            if (!subtitlesShown) {
                listener.onHasSubtitles(true)
                subtitlesShown = true
            }
            listener.onNewSubtitles(subtitles)
        }
    }

    override fun onVideoStart() {
        super.onVideoStart()
        // Video has started, so audio may now begin if the other conditions hold.
        setSpeakerEnabled(true)
    }

    override fun playLive() {
        Timber.i("playLive ${camera.name}")
        listener.onHasSound(audio?.microphone() != null)

        val flow = client.media(liveSourceId, archSourceId, archStorageId)
            .videoLive(size, targetFps, "mjpeg")

        listener.urlToShare(client.mediaUrl().liveMjpeg(liveSourceId, size, targetFps))

        collectFrames(
            flow = flow.map { it.decode() },
            state = Player.State.Live,
        )
    }

    override fun playArchive(time: Long, speed: Int) {
        // Archive sound is offered only at normal speed, matching the speed check in
        // setSpeakerEnabled.
        listener.onHasSound(audio?.microphone() != null && speed == 1)

        val flow = client.media(liveSourceId, archSourceId, archStorageId)
            .videoArchive(size, time, speed.toDouble(), targetFps, "mjpeg")

        // A null storage id is sent as an empty string.
        listener.urlToShare(client.mediaUrl().archiveMjpeg(liveSourceId, size, time, speed.toFloat(), archStorageId ?: ""))

        collectFrames(
            flow = flow.map { it.decode() },
            state = Player.State.Archive,
        )
    }

    override fun stop() {
        super.stop()
        // Cancels every job and clears the shared URL, so a new playLive or playArchive starts
        // from scratch.
        lifecycleJob.cancel()
        audioJob.cancel()
        playbackJob.cancel()
        listener.urlToShare("")
        subtitlesShown = false
    }

    override fun setSpeakerEnabled(isEnabled: Boolean) {
        val localAudio = audio
        // Audio starts only if enabled, a microphone exists and the speaker is desired; otherwise any
        // running audio is cancelled.
        if (isEnabled && localAudio?.microphone() != null && speakerDesired) {
            val micro = localAudio.microphone()!!
            if (Player.State.Live == state) {
                collectAudio(localAudio.audioInLive(micro))
            } else if (Player.State.Archive == state && speed == 1) {
                // Archive audio starts at the last shown frame's time, with no end bound.
                collectAudio(localAudio.audioInArc(micro, lastFrame.dateUtc, Long.MAX_VALUE))
            } else {
                // In this case any running audio job is left as it is.
                Timber.d("feix cannot start speaker, playerState=$state")
            }
        } else {
            audioJob.cancel()
        }
    }

    override fun setSpeakerDesired(isEnabled: Boolean) {
        // Only records the wish; it takes effect at the next setSpeakerEnabled(true).
        speakerDesired = isEnabled
    }

    override fun setTargetFps(fps: Int) {
        targetFps = fps.toFloat()
    }

    /**
     * Extends the base listener with sound availability and raw audio sample delivery.
     */
    interface Listener : PlayerBase.Listener {
        fun onHasSound(hasSound: Boolean)

        fun playAudioSample(audioBytes: ByteArray)
    }
}
