/*
 * Hosts an ExoPlayer inside a FrameLayout and draws its video onto a TextureView child. Each play
 * overload builds a ProgressiveMediaSource around a DataSourceFactory and passes it to
 * preparePlayer, which replaces any previous player. preparePlayer adds a new TextureView, and
 * stop removes all child views and drops the player. onMeasure sizes the view from videoSize and
 * rotationAngle, and onLayout fills and rotates the texture. For each frame about to be rendered,
 * the player reports codec, fps, bandwidth and size to the listener and can also hand it a bitmap
 * of the frame.
 */
package com.pelrafen.an4.utils.video.exo

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import android.view.TextureView
import android.widget.FrameLayout
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import com.pelrafen.an4.utils.players.PlayerBase
import com.pelrafen.an4.utils.video.BandwidthMeter
import com.pelrafen.an4.utils.video.FrameRateMeter
import com.pelrafen.an4.utils.video.VideoView
import com.pelrafen.an4.utils.video.vlc.RotationAngle
import kotlin.math.roundToInt
import timber.log.Timber
import unnamed.DataSourceFactory
import unnamed.VideoPlayerListener

@SuppressLint("UnsafeOptInUsageError")
class ExoVideoView(context: Context)
    : FrameLayout(context), VideoView, VideoFrameMetadataListener {

    override var listener: VideoView.Listener? = null
    override var scheme: String = ""
    /**
     * When true, onMeasure fills the parent along the opposite axis to the default, so the video
     * covers the parent and overflows it instead of fitting inside.
     */
    var fitWidth = false
    var textureView: TextureView? = null
    var player: ExoPlayer? = null
    /**
     * Set through requestFrames and read for every frame, so a bitmap copy is made only while
     * someone asks for frames.
     */
    var frameRequested = false
    val playerListener: VideoPlayerListener =
            VideoPlayerListener(this)
    val frameRateMeter = FrameRateMeter()
    val bandwidthMeter = BandwidthMeter()
    /**
     * Starts at a 16:9 ratio so onMeasure has a nonzero size to divide by before any video size is
     * known.
     */
    var videoSize = VideoSize(16, 9)
    override var rotationAngle = RotationAngle.ANGLE_0
        set(value) {
            field = value
            // A new angle changes both the measured size and the texture rotation, so a new
            // measure and layout pass is needed.
            requestLayout()
        }

    fun preparePlayer(source: ProgressiveMediaSource) {
        // Small buffers: 100 to 5 * 1024 ms are kept in the buffer, and playback starts once 1 ms
        // (or 100 ms after a rebuffer) is loaded, which favours low latency over smoothness.
        listener?.onPreparing()

        val renderersFactory = DefaultRenderersFactory(context).setEnableDecoderFallback(true)
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(100, 5 * 1024, 1, 100)
            .build()

        // Each call adds another TextureView child, which stays until stop calls removeAllViews.
        textureView = TextureView(context).apply {
            addView(
                this,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT))
        }

        // Any earlier player is released before it is replaced, so two decoders don't run at once.
        player?.release()
        player = ExoPlayer.Builder(context, renderersFactory)
            .setLoadControl(loadControl)
            .build().also {
            it?.playWhenReady = true
            it?.setMediaSource(source)
            it?.addListener(playerListener)
            it?.setVideoFrameMetadataListener(this)
            it?.setVideoTextureView(textureView)
            // REPEAT_MODE_ONE restarts the same item when it ends.
            it?.repeatMode = Player.REPEAT_MODE_ONE
            it?.prepare()
        }

        // Playback always starts muted, and setSpeakerEnabled(true) must be called afterwards to
        // hear audio.
        setSpeakerEnabled(false)
    }

    override fun onLayout(
            changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The texture is stretched over this view's own bounds, which onMeasure has already sized
        // to the video's aspect ratio.
        textureView?.layout(0, 0, right - left, bottom - top)
        textureView?.rotation = rotationAngle.value.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val aspectRatio = parentWidth.toFloat() / parentHeight
        // For a vertical angle, width and height are swapped, since the rotated texture shows the
        // video on its side.
        val sarAr = if (rotationAngle.isHorizontal) {
            videoSize.width.toFloat() / videoSize.height
        } else {
            videoSize.height.toFloat() / videoSize.width
        }

        // Example: a 1080x1920 parent with 16x9 video at angle 0 gives aspectRatio 0.5625 and
        // sarAr 1.78. With fitWidth false the test is false, so multiplier = 1080/16 = 67.5 and
        // the view is 1080x608. With fitWidth true the test is true, so multiplier = 1920/9 ≈
        // 213.3 and the view is 3413x1920.
        val multiplier = if ((if (fitWidth) aspectRatio < sarAr else aspectRatio > sarAr))
            parentHeight.toFloat() / if (rotationAngle.isHorizontal) {
                videoSize.height
            } else {
                videoSize.width
            }
        else
            parentWidth.toFloat() / if (rotationAngle.isHorizontal) {
                videoSize.width
            } else {
                videoSize.height
            }

        val surfaceWidth = videoSize.width * multiplier
        val surfaceHeight = videoSize.height * multiplier

        setMeasuredDimension(surfaceWidth.roundToInt(), surfaceHeight.roundToInt())
    }

    override fun onVideoFrameAboutToBeRendered(
            presentationTimeUs: Long,
            releaseTimeNs: Long,
            format: Format,
            mediaFormat: MediaFormat?) {
        // Called once for each frame about to be rendered, so the frame counter here feeds the fps
        // value.
        frameRateMeter.incrementFrameCount()
        val info = PlayerBase.Info(
            method = "EXO, $scheme",
            format = format.codecs ?: "-",
            fps = "${frameRateMeter.frameRate} fps",
            bitrate = "${bandwidthMeter.kbps} kbps/s",
            size = "${format.width}x${format.height}"
        )
        if (frameRequested) {
            // Reading the TextureView bitmap copies the whole frame, which is why it happens only
            // while frames are requested.
            textureView?.bitmap?.let {
                listener?.onVideoFrame(it)
            }
        }
        listener?.onInfo(info)
    }

    override fun play(url: String, authorizationHeader: String) {
        Timber.v("play ${Uri.parse(url).scheme}")
        // The scheme is only a label that appears in the info method string.
        scheme = "http"
        preparePlayer(
            ProgressiveMediaSource.Factory(
                DataSourceFactory(authorizationHeader, 1)
            ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        )
    }

    override fun play(dataSource: DataSource) {
        Timber.d("play ${dataSource::class.java.simpleName}")
        scheme = "ws"

        // Only this path feeds bandwidthMeter. With the other play methods, the kbps shown does
        // not come from this source.
        dataSource.addTransferListener(bandwidthMeter)

        preparePlayer(
            ProgressiveMediaSource.Factory(
                DataSourceFactory(dataSource, 2)
            )
                .createMediaSource(MediaItem.fromUri(Uri.EMPTY)))
    }

    override fun play(resId: Int) {
        // Returns at once while a player is already playing, so repeated calls do not restart the
        // resource.
        if (player?.isPlaying == true) return

        val uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .path("$resId")
            .build()

        Timber.d("play $uri")

        preparePlayer(
            ProgressiveMediaSource.Factory(DataSourceFactory(this, 0))
                .setContinueLoadingCheckIntervalBytes(1024)
                .createMediaSource(MediaItem.fromUri(uri)))
    }

    override fun requestFrames(isEnabled: Boolean) {
        frameRequested = isEnabled
    }

    override fun setSpeakerEnabled(isEnabled: Boolean) {
        // ExoPlayer volume runs from 0 to 1, so this is just on or off.
        player?.volume = if (isEnabled) 1f else 0f
    }

    override fun stop() {
        Timber.v("stop")
        player?.stop()
        player?.release()
        // Clearing the player and removing all views lets the next preparePlayer start from an
        // empty layout and a null player.
        player?.clearVideoTextureView(textureView)
        player?.removeListener(playerListener)
        player = null

        scheme = ""

        removeAllViews()
    }
}
